package ui.pdflist;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Writes a picture as a JPEG file into folder and returns the file.
 */
public final class BitmapSaveTask implements Callable<File> {
    /** Where the pictures go: the camera screen's cache folder, set by camera.CaptureListener. */
    public static File folder;
    public final Bitmap bitmap;

    public BitmapSaveTask(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public File call() throws IOException {
        // A null folder puts the file in the system temp directory. The random part of the name
        // keeps captures from overwriting one another.
        File file = File.createTempFile("capture_", ".jpeg", folder);
        FileOutputStream out = new FileOutputStream(file);
        try {
            // Quality is 95 on a scale of 0 to 100.
            this.bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } finally {
            out.close();
        }
        return file;
    }
}
