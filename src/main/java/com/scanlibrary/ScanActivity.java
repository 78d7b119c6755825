package com.scanlibrary;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.prilaria.scanner.pdf.creator.reader.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import app.scan.CropFragment;
import app.scan.ScanCache;
import app.scan.ScannerHost;
import scan.ScanData;

/**
 * Crops and filters the images handed over in ScanData.images, one page at a time: each image is
 * decoded into ScanCache.currentBitmap and shown in a new CropFragment. The fragments call back
 * here for the image operations, which work on the bitmap's pixels, and when a page is saved.
 */
public final class ScanActivity extends Activity implements ScannerHost, Runnable {
    /** Whether every handed-over image is scanned, or only the first. */
    public boolean batch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_activity);
        // A missing extra means one image only.
        batch = getIntent().getBooleanExtra("batch", false);
        // A re-created activity keeps the fragments and the pending images it had.
        if (savedInstanceState == null) {
            // This is a copy, so taking pages off leaves ScanData.images whole.
            ScanCache.pendingItems = new ArrayList(ScanData.images);
            showNextImage();
        }
    }

    /**
     * Decodes the next pending image and shows it for cropping; an unreadable one, or none at all,
     * closes the screen.
     */
    public void showNextImage() {
        if (ScanCache.pendingItems.isEmpty()) {
            finish();
            return;
        }
        // Images are taken from the front, in the order handed over.
        Uri uri = (Uri) ScanCache.pendingItems.remove(0);
        Bitmap bitmap = null;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // A failed read leaves bitmap null, which closes the screen below, as does undecodable
            // data.
            e.printStackTrace();
        }
        if (bitmap == null) {
            finish();
            return;
        }
        ScanCache.currentBitmap = bitmap;
        // The previous page's result screen goes, and its crop screen is replaced.
        FragmentManager manager = getFragmentManager();
        // A null name with INCLUSIVE pops every back-stack entry.
        manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        manager.beginTransaction().replace(R.id.content, new CropFragment()).commit();
    }

    /** Called when a page is saved, on the saving thread; the next step runs on the main thread. */
    public void onScanSaved() {
        // runOnUiThread runs at once when already on the main thread, otherwise it posts.
        runOnUiThread(this);
    }

    /** The next image of a batch, or else the list of saved pages. */
    @Override
    public void run() {
        // Single mode never continues, even with images left.
        if (batch && !ScanCache.pendingItems.isEmpty()) {
            showNextImage();
            return;
        }
        startActivity(new Intent(this, ShowAllScans.class));
        finish();
    }

    /**
     * Maps the quadrilateral (x1,y1) top-left, (x2,y2) top-right, (x3,y3) bottom-left, (x4,y4)
     * bottom-right onto a rectangle as wide and tall as its longer opposite sides.
     */
    public Bitmap getScannedBitmap(Bitmap bitmap, float x1, float y1, float x2, float y2,
            float x3, float y3, float x4, float y4) {
        // The width is the longer of the top and bottom sides, at least 1. For example, sides of
        // 300 and 310 give 310.
        int width = Math.max(1, (int) Math.round(
                Math.max(Math.hypot(x2 - x1, y2 - y1), Math.hypot(x4 - x3, y4 - y3))));
        int height = Math.max(1, (int) Math.round(
                Math.max(Math.hypot(x3 - x1, y3 - y1), Math.hypot(x4 - x2, y4 - y2))));
        // The projective map of the unit square onto the quadrilateral (Heckbert's square-to-quad),
        // its corners taken around the outline: 1, 2, 4, 3.
        float sx = x1 - x2 + x4 - x3, sy = y1 - y2 + y4 - y3;
        float dx1 = x2 - x4, dx2 = x3 - x4, dy1 = y2 - y4, dy2 = y3 - y4;
        // den is zero only when corners 2, 3 and 4 lie in a line. A convex shape, as isValidShape
        // demands, rules that out.
        float den = dx1 * dy2 - dx2 * dy1;
        // For a parallelogram sx = sy = 0, so g = h = 0 and the map is affine.
        float g = (sx * dy2 - dx2 * sy) / den, h = (dx1 * sy - sx * dy1) / den;
        float a = x2 - x1 + g * x2, b = x3 - x1 + h * x3;
        float d = y2 - y1 + g * y2, e = y3 - y1 + h * y3;
        int sourceWidth = bitmap.getWidth(), sourceHeight = bitmap.getHeight();
        int[] source = pixelsOf(bitmap);
        int[] pixels = new int[width * height];
        for (int row = 0; row < height; row++) {
            // Sampling at pixel centres: row 0 of 100 maps to v = 0.005.
            float v = (row + 0.5f) / height;
            for (int col = 0; col < width; col++) {
                float u = (col + 0.5f) / width;
                float w = g * u + h * v + 1;
                // Each pixel takes the nearest source pixel at or below the mapped point, clamped
                // inside the source.
                int x = Math.min(sourceWidth - 1, Math.max(0, (int) ((a * u + b * v + x1) / w)));
                int y = Math.min(sourceHeight - 1, Math.max(0, (int) ((d * u + e * v + y1) / w)));
                pixels[row * width + col] = source[y * sourceWidth + x];
            }
        }
        return bitmapOf(pixels, width, height);
    }

    /** Each pixel's luminance in all three colours. */
    public Bitmap getGrayBitmap(Bitmap bitmap) {
        int[] pixels = pixelsOf(bitmap);
        for (int i = 0; i < pixels.length; i++) {
            int gray = luminance(pixels[i]);
            // Alpha is kept. Only the colour channels change.
            pixels[i] = (pixels[i] & 0xff000000) | gray << 16 | gray << 8 | gray;
        }
        return bitmapOf(pixels, bitmap.getWidth(), bitmap.getHeight());
    }

    /** White where the luminance reaches halfway between the dark and light ends, else black. */
    public Bitmap getBWBitmap(Bitmap bitmap) {
        int[] pixels = pixelsOf(bitmap);
        // The threshold is the midpoint rounded up. For example, ends 20 and 221 give (20 + 221 +
        // 1) / 2 = 121.
        int threshold = (percentile(pixels, 0.01) + percentile(pixels, 0.99) + 1) / 2;
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = (pixels[i] & 0xff000000) | (luminance(pixels[i]) >= threshold ? 0xffffff : 0);
        }
        return bitmapOf(pixels, bitmap.getWidth(), bitmap.getHeight());
    }

    /** Stretches the colours so the darkest 1 % turn black and the lightest 1 % white. */
    public Bitmap getMagicColorBitmap(Bitmap bitmap) {
        int[] pixels = pixelsOf(bitmap);
        int low = percentile(pixels, 0.01);
        // At least 1, so an image of one luminance does not divide by zero.
        int range = Math.max(1, percentile(pixels, 0.99) - low);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // All three channels share one low and range. For example, low 30, range 180 and value
            // 120 give 90 * 255 / 180 = 127.
            int r = stretch(p >> 16 & 0xff, low, range);
            int g = stretch(p >> 8 & 0xff, low, range);
            int b = stretch(p & 0xff, low, range);
            pixels[i] = (p & 0xff000000) | r << 16 | g << 8 | b;
        }
        return bitmapOf(pixels, bitmap.getWidth(), bitmap.getHeight());
    }

    private static int stretch(int value, int low, int range) {
        return Math.min(255, Math.max(0, (value - low) * 255 / range));
    }

    private static int luminance(int pixel) {
        // The weights sum to 256, so the shift keeps 0..255. White gives 255 * 256 >> 8 = 255.
        return (77 * (pixel >> 16 & 0xff) + 150 * (pixel >> 8 & 0xff) + 29 * (pixel & 0xff)) >> 8;
    }

    /** The luminance that the given share of the pixels lie below. */
    private static int percentile(int[] pixels, double share) {
        int[] histogram = new int[256];
        for (int pixel : pixels) {
            histogram[luminance(pixel)]++;
        }
        long seen = 0;
        // Level 255 is never counted. Reaching it, or an empty image, returns 255.
        for (int level = 0; level < 255; level++) {
            seen += histogram[level];
            // This is the first level whose running count exceeds the share. With 1000 pixels and
            // 0.01, that needs more than 10.
            if (seen > pixels.length * share) return level;
        }
        return 255;
    }

    private static int[] pixelsOf(Bitmap bitmap) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        // The whole image is held as one int per pixel.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return pixels;
    }

    private static Bitmap bitmapOf(int[] pixels, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
