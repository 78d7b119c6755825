package camera;

import com.prilaria.scanner.pdf.creator.reader.CustomCameraUI;

import functions.UnaryFunction;

import ui.pdflist.BitmapSaveTask;
import ui.pdflist.PictureCallback;

/**
 * Receives the Bitmap of a capture and hands it to a PictureCallback of the same kind, which saves it
 * into the screen's cache folder.
 */
public final class CaptureListener implements UnaryFunction {
    public final CustomCameraUI ui;
    public final int kind;

    public CaptureListener(CustomCameraUI ui, int kind) {
        this.ui = ui;
        this.kind = kind;
    }

    @Override
    public Object accept(Object bitmap) {
        BitmapSaveTask.folder = this.ui.getCacheDir();
        return new PictureCallback(this.ui, this.kind).accept(bitmap);
    }
}
