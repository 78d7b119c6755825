package tasks;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.prilaria.scanner.pdf.creator.reader.R;
import com.scanlibrary.PolygonView;

import java.util.HashMap;
import java.util.Map;

import app.scan.CropFragment;
import app.scan.ScanCache;
import cropui.CropBinding;

/**
 * Runs once the crop screen is laid out (kind 7): fits ScanCache.currentBitmap into the source
 * frame, shows it, and puts the polygon's corners on the image's corners.
 */
public final class PostRunnable implements Runnable {
    public final int kind;
    public final CropFragment fragment;

    public PostRunnable(CropFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        CropBinding binding = fragment.binding;
        // ScanCache.currentBitmap must be set before this runs.
        Bitmap source = ScanCache.currentBitmap;
        // The smaller ratio fits the whole image in the frame and keeps its aspect ratio. Example:
        // a 1000x1000 frame and a 2000x1000 bitmap give scale 0.5, so the shown size is 1000x500.
        // A frame not yet laid out gives a width of 0, which createScaledBitmap rejects.
        float scale = Math.min((float) binding.sourceFrame.getWidth() / source.getWidth(),
                (float) binding.sourceFrame.getHeight() / source.getHeight());
        int width = Math.round(source.getWidth() * scale);
        int height = Math.round(source.getHeight() * scale);
        // The crop is taken from the full-size image; the screen shows a scaled copy.
        fragment.bitmap = source;
        binding.sourceImageView.setImageBitmap(Bitmap.createScaledBitmap(source, width, height, true));
        // The polygon is the image plus a padding on each side, centred over it, so a handle's
        // position (its top-left corner) is the image point under the handle's centre.
        int padding = fragment.getResources().getDimensionPixelSize(R.dimen.scanPadding);
        PolygonView polygonView = binding.polygonView;
        // Example: padding 16 around a 1000x500 image gives a 1032x532 polygon.
        polygonView.setLayoutParams(new FrameLayout.LayoutParams(
                width + 2 * padding, height + 2 * padding, Gravity.CENTER));
        Map<Integer, PointF> corners = new HashMap<>();
        // Keys 0 to 3 are top-left, top-right, bottom-left and bottom-right, in the pixels of the
        // scaled image.
        corners.put(0, new PointF(0, 0));
        corners.put(1, new PointF(width, 0));
        corners.put(2, new PointF(0, height));
        corners.put(3, new PointF(width, height));
        polygonView.setPoints(corners);
    }
}
