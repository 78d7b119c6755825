package pdfdoc;

/**
 * An image file could not be read as a PDF element.
 */
public final class ElementError extends Exception {

    /**
     * Wraps the BadElementException thrown while the image was read.
     */
    public ElementError(Throwable cause) {
        super(cause);
    }
}
