package camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.prilaria.scanner.pdf.creator.reader.CustomCameraUI;
import com.scanlibrary.ScanActivity;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import scan.ScanData;

/**
 * Takes the saved file of a capture on the main thread: its Uri joins the screen's pictures and the
 * bitmap shows in the preview button. In single mode the picture goes to ScanActivity at once.
 */
public final class FileResultCallback implements Function1 {
    public final CustomCameraUI ui;
    public final Bitmap bitmap;

    public FileResultCallback(CustomCameraUI ui, int kind, Bitmap bitmap) {
        this.ui = ui;
        this.bitmap = bitmap;
    }

    /**
     * Touches views, so it runs on the main thread.
     */
    @Override
    public Object invoke(Object file) {
        this.ui.selectedImages.add(Uri.fromFile((File) file));
        this.ui.binding.imagePrev.setImageBitmap(this.bitmap);
        // captureEnabled false is single mode. When true, pictures keep collecting for a later
        // batch.
        if (!this.ui.captureEnabled) {
            // Single mode hands over just this picture; a later batch starts empty.
            ScanData.images = new ArrayList(this.ui.selectedImages);
            this.ui.selectedImages.clear();
            // batch false tells ScanActivity to handle one picture.
            this.ui.startActivity(new Intent(this.ui, ScanActivity.class).putExtra("batch", false));
        }
        return Unit.INSTANCE;
    }
}
