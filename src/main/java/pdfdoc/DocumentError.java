package pdfdoc;

/**
 * A PDF document could not be written or take an element.
 */
public final class DocumentError extends Exception {

    /**
     * Wraps the library's DocumentException, so callers catch one checked type.
     */
    public DocumentError(Throwable cause) {
        super(cause);
    }
}
