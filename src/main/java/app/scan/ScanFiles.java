package app.scan;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File helpers of the scan screens: deleting the scans folder and handing a cropped bitmap to the
 * result screen through a cache file.
 */
public final class ScanFiles {

    private ScanFiles() {
    }

    /** Deletes the file or folder with everything in it; a missing one is left as it is. */
    public static void deleteRecursively(File file) throws IOException {
        // listFiles gives null for a plain file or a missing path, so the recursion stops there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        // A failed delete is an error only while the file still exists, so a missing one passes.
        if (!file.delete() && file.exists()) {
            throw new IOException("Cannot delete " + file);
        }
    }

    /**
     * Writes the bitmap as a JPEG into the cache folder and returns its FileProvider Uri. A write
     * that fails is logged, and reading the Uri then fails too.
     */
    public static Uri saveToCache(Context context, Bitmap bitmap) {
        File file = new File(context.getCacheDir(), "scan_" + System.currentTimeMillis() + ".jpeg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The authority is the package name plus ".provider" and has to match the app's
        // FileProvider entry.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }
}
