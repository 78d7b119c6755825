package ui.pdflist;

import android.util.Log;

/**
 * Takes the error of a failed picture save: it is logged, and the capture is dropped.
 */
public final class ErrorConsumer {
    public ErrorConsumer(int kind) {
    }

    public void accept(Throwable error) {
        // Only logs. The caller gets no other sign that the save failed.
        Log.e("PictureCallback", "Saving the picture failed", error);
    }
}
