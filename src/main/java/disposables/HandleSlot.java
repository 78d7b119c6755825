package disposables;

/**
 * Holds the handle of the scheduled work, so that the work can be cancelled before or after it was
 * scheduled.
 */
public final class HandleSlot {
    public Handle handle;
    public boolean disposed;

    /** Cancels the work held now and any handle put in later. */
    public synchronized void dispose() {
        this.disposed = true;
        if (this.handle != null) {
            this.handle.dispose();
        }
    }
}
