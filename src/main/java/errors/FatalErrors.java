package errors;

/**
 * Lets the errors that no caller may swallow through.
 */
public final class FatalErrors {

    /**
     * Rethrows VM errors, ThreadDeath and linkage errors. Anything else returns for the caller to
     * handle.
     */
    public static void throwIfFatal(Throwable th) {
        if (th instanceof VirtualMachineError) {
            throw (VirtualMachineError) th;
        }
        if (th instanceof ThreadDeath) {
            throw (ThreadDeath) th;
        }
        if (th instanceof LinkageError) {
            throw (LinkageError) th;
        }
    }
}
