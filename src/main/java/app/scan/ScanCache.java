/*
 * Static holder for a shared current bitmap and pending-item list.
 */
package app.scan;

import android.graphics.Bitmap;

import java.util.ArrayList;

public abstract class ScanCache {

    public static Bitmap currentBitmap = null;
    public static ArrayList pendingItems = new ArrayList<>();

}
