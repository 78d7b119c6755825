package camera;

import com.prilaria.scanner.pdf.creator.reader.CustomCameraUI;

import ui.pdflist.BitmapSaveTask;
import ui.pdflist.PictureCallback;

import kotlin.jvm.functions.Function1;

/**
 * Receives the Bitmap of a capture and hands it to a PictureCallback of the same kind, which saves it
 * into the screen's cache folder.
 */
public final class CaptureListener implements Function1 {
    public final CustomCameraUI ui;
    public final int kind;

    public CaptureListener(CustomCameraUI ui, int kind) {
        this.ui = ui;
        this.kind = kind;
    }

    /**
     * Returns whatever the PictureCallback of the same kind returns.
     */
    @Override
    public Object invoke(Object bitmap) {
        // The save folder is a static field, set to this screen's cache folder before every save.
        BitmapSaveTask.folder = this.ui.getCacheDir();
        return new PictureCallback(this.ui, this.kind).invoke(bitmap);
    }
}
