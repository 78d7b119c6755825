package ui.pdflist;

/**
 * Hands a successful result to a PictureCallback.
 */
public final class SuccessConsumer {
    public final PictureCallback callback;

    public SuccessConsumer(PictureCallback callback) {
        this.callback = callback;
    }

    public void accept(Object value) {
        // The value reaches the callback as it is, null included.
        this.callback.invoke(value);
    }
}
