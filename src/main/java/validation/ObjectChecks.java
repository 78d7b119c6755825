package validation;

/**
 * Argument checks.
 */
public final class ObjectChecks {

    /** Returns the object, or throws a NullPointerException with the message when it is null. */
    public static Object requireNonNull(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
