/*
 * Robolectric tests of the scan flow, run with native graphics so bitmaps are decoded, drawn and
 * filtered with real pixels. The long test walks a batch of two images through the activity. It
 * drags the crop fragment's polygon handles, applies the result fragment's filters, and tries a
 * save that fails, then one that succeeds. It then rejects a crossed crop and delivers a crop
 * whose background work finishes while the activity is stopped. The other tests call the warp,
 * grey, black-and-white and magic-colour routines and the polygon check directly, and check that
 * the dialog fragments rebuild their texts after recreation. The helpers share the activity field,
 * which shown() and crop() read.
 */
package com.scanlibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.prilaria.scanner.pdf.creator.reader.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.scan.BitmapUiRunnable;
import app.scan.CropFragment;
import app.scan.MessageDialogFragment;
import app.scan.ProgressDialogFragment;
import app.scan.ScanResultFragment;
import scan.ScanData;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Crop, filters and save, and the warp, filter and polygon rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ScanActivityTest.DeviceImages.class)
public class ScanActivityTest {

    /** MediaStore.Images.Media.getBitmap as on a device: the picture read through the resolver. */
    @Implements(MediaStore.Images.Media.class)
    public static class DeviceImages {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /**
     * Assigned only by the batch test; shown(), crop() and filter() read it, so they work only
     * after that.
     */
    Activity activity;

    /**
     * Height is pixels.length / width, so the array must hold whole rows: bitmap(4, a, b, c, d) is
     * 4x1 and bitmap(1, p) is 1x1.
     */
    static Bitmap bitmap(int width, int... pixels) {
        Bitmap bitmap = Bitmap.createBitmap(width, pixels.length / width, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, pixels.length / width);
        return bitmap;
    }

    static File jpeg(File file, int width, int height) throws IOException {
        int[] pixels = new int[width * height];
        // Left half dark, right half light: at width 200, columns 0..99 are dark and 100..199
        // light, which the black-and-white checks at x 50 and 150 depend on.
        for (int i = 0; i < pixels.length; i++) pixels[i] = i % width < width / 2 ? 0xff802010 : 0xffe0e0f0;
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap(width, pixels).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /**
     * Up to 500 rounds of draining the main looper and sleeping 10 ms, about five seconds, so
     * background threads can post their results. The final assert fails the test if done never
     * turns true.
     */
    void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    Object shown() {
        return activity.getFragmentManager().findFragmentById(R.id.content);
    }

    /**
     * Sends down, move and up to one child of the polygon. Down is at (0, 0), and move and up are
     * at (dx, dy) in that child's coordinates, so the handle is asked to move by (dx, dy). The 0
     * in the ternaries is ACTION_DOWN's value.
     */
    static void drag(PolygonView polygon, int handle, float dx, float dy) {
        View view = polygon.getChildAt(handle);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, action == 0 ? 0 : dx, action == 0 ? 0 : dy, 0));
        }
    }

    /**
     * Keys run 0, 1, 2 in pair order, like the map polygon.getPoints() returns. For example,
     * corners(0, 0, w, 0, 0, h, w, h) lists top-left, top-right, bottom-left and bottom-right.
     * With an odd count, the last value is dropped.
     */
    static Map<Integer, PointF> corners(float... xy) {
        Map<Integer, PointF> points = new HashMap<>();
        for (int i = 0; i < xy.length / 2; i++) points.put(i, new PointF(xy[2 * i], xy[2 * i + 1]));
        return points;
    }

    /**
     * Detects a finished filter only by a different Bitmap object in the image view, so a filter
     * that kept the same object would time out in await.
     */
    Bitmap filter(ScanResultFragment result, View button) throws InterruptedException {
        Bitmap before = imageOf(result);
        button.performClick();
        await(() -> imageOf(result) != before);
        return imageOf(result);
    }

    static Bitmap imageOf(ScanResultFragment result) {
        return ((BitmapDrawable) result.binding.imageView.getDrawable()).getBitmap();
    }

    /**
     * Clicks save on the crop page and waits for a ScanResultFragment to replace it in the content
     * container.
     */
    ScanResultFragment crop(CropFragment crop) throws InterruptedException {
        crop.binding.savePhoto.performClick();
        await(() -> shown() instanceof ScanResultFragment);
        return (ScanResultFragment) shown();
    }

    @Test
    public void batchOfTwoIsCroppedFilteredAndSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registers the FileProvider so the second image's content uri can be opened through the
        // resolver.
        Robolectric.setupContentProvider(FileProvider.class);
        // ScanData.images is static, so it is cleared first to keep images from other tests out of
        // the batch.
        ScanData.images.clear();
        ScanData.images.add(Uri.fromFile(jpeg(new File(app.getFilesDir(), "a.jpg"), 200, 100)));
        ScanData.images.add(FileProvider.getUriForFile(app, app.getPackageName() + ".provider",
                jpeg(new File(app.getCacheDir(), "b.jpg"), 100, 160)));
        ActivityController<ScanActivity> controller = Robolectric.buildActivity(ScanActivity.class,
                new Intent(app, ScanActivity.class).putExtra("batch", true)).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        CropFragment crop = (CropFragment) shown();
        PolygonView polygon = crop.binding.polygonView;
        int w = crop.binding.sourceImageView.getWidth(), h = crop.binding.sourceImageView.getHeight();
        // The 200x100 picture is fitted keeping its aspect, so the view is half as tall as it is
        // wide.
        assertEquals(w / 2, h);
        assertEquals(200, crop.bitmap.getWidth()); // cropped at full size
        // The polygon starts on the view's own corners, in view coordinates, not in bitmap pixels.
        assertEquals(corners(0, 0, w, 0, 0, h, w, h), polygon.getPoints());
        drag(polygon, 0, 10, 5);
        drag(polygon, 0, -50, 0); // off the image: refused
        float edgeY = polygon.getChildAt(5).getY();
        drag(polygon, 5, 0, 7); // the top edge
        assertEquals(edgeY + 7, polygon.getChildAt(5).getY(), 1); // moved once, with its corners
        // Worked through: the first drag takes corner 0 from (0, 0) to (10, 5). The refused drag
        // leaves it there. The edge drag adds 7 to both top corners, giving (10, 12) and (w, 7).
        assertEquals(corners(10, 12, w, 7, 0, h, w, h), polygon.getPoints());

        ScanResultFragment result = crop(crop);
        assertEquals(200, result.originalBitmap.getWidth());
        // The crop is scaled back to the full bitmap by 200 / w. Its height is the tallest side,
        // from y 7 at the top-right down to h, so (h - 7) * 200 / w, rounded.
        assertEquals(Math.round((h - 7) * 200f / w), result.originalBitmap.getHeight());
        // Before any filter, the image view shows the cropped bitmap object itself.
        assertSame(result.originalBitmap, imageOf(result));
        assertNotSame(result.originalBitmap, filter(result, result.binding.filterButton));
        int grey = filter(result, result.binding.enhanceButton).getPixel(50, 40);
        // A grey pixel has equal red, green and blue bytes, so its low byte times 0x10101 must
        // rebuild all three.
        assertEquals((grey & 0xff) * 0x10101, grey & 0xffffff);
        // The original button restores the very same cropped bitmap object, not a copy.
        assertSame(result.originalBitmap, filter(result, result.binding.originalButton));
        Bitmap bw = filter(result, result.binding.backCamera);
        // (50, 40) lies in the dark left half and turns black; (150, 40) lies in the light right
        // half and turns white, which is -1 as an int.
        assertEquals(0xff000000, bw.getPixel(50, 40));
        assertEquals(-1, bw.getPixel(150, 40));
        new BitmapUiRunnable(result, new OutOfMemoryError(), 1).run(); // what a filter out of memory posts
        // After the out-of-memory result, the page falls back to the unfiltered bitmap.
        assertSame(result.originalBitmap, imageOf(result));

        File scans = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "MyAppScans");
        assertTrue(scans.createNewFile()); // a file where the folder belongs: the save fails
        result.binding.saveCard.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the progress shows
        // The progress fragment is found by its class's toString tag, and its removal marks the
        // end of the save attempt.
        await(() -> activity.getFragmentManager().findFragmentByTag(ProgressDialogFragment.class.toString()) == null);
        assertSame(result, shown()); // progress closed, the page kept for another try
        assertTrue(scans.delete());
        result.binding.saveCard.performClick();
        // After a successful save, the batch moves to its second image in a new crop fragment.
        await(() -> shown() instanceof CropFragment && shown() != crop);
        String[] saved = scans.list();
        // The saved name carries 8 and then 6 digits between the prefix and the extension.
        assertTrue(saved[0].matches("AppName_\\d{8}_\\d{6}\\.jpeg"));
        // The saved page is also inserted into MediaStore's external images table.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(app.getContentResolver()).getInsertStatements().get(0).getUri());
        CropFragment second = (CropFragment) shown();
        // The second image, 100x160, is also cropped at full size.
        assertEquals(100, second.bitmap.getWidth());
        w = second.binding.sourceImageView.getWidth();
        h = second.binding.sourceImageView.getHeight();
        // Moves handle 2, the bottom-left corner at (0, h), to (w - 1, h - 1), past the
        // bottom-right corner, so the bottom corners cross.
        drag(second.binding.polygonView, 2, w - 1, -1); // bottom-left across bottom-right
        second.binding.savePhoto.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // An invalid shape shows a message dialog and keeps the same crop page instead of
        // cropping.
        assertNotNull(activity.getFragmentManager().findFragmentByTag(MessageDialogFragment.class.toString()));
        assertSame(second, shown());
        // Moves the corner back to (1, h - 1), which makes the shape valid again.
        drag(second.binding.polygonView, 2, 2 - w, 0);
        List<Runnable> crops = new ArrayList<>();
        // The crop's background job is captured instead of run, so it can be run after the
        // activity has stopped.
        ShadowPausedAsyncTask.overrideExecutor(crops::add);
        second.binding.savePhoto.performClick();
        controller.pause().stop().saveInstanceState(new Bundle()); // the user leaves mid-crop
        // The crop finishes while the activity is stopped with its state saved. The awaited result
        // fragment after restart shows the result is still delivered.
        crops.get(0).run();
        controller.restart().resume();
        await(() -> shown() instanceof ScanResultFragment);
        ((ScanResultFragment) shown()).binding.saveCard.performClick();
        // Saving the last page of the batch finishes the activity and opens ShowAllScans.
        await(activity::isFinishing);
        assertEquals(ShowAllScans.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dialogsKeepTheirTextsWhenRecreated() {
        // A plain Activity hosts the dialogs, so only the fragments' own saved state can restore
        // the texts.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        MessageDialogFragment message = new MessageDialogFragment();
        message.title = "Title";
        message.message = "Message";
        message.positiveButtonId = android.R.string.ok;
        message.show(controller.get().getFragmentManager(), "message");
        new ProgressDialogFragment("Working").show(controller.get().getFragmentManager(), "progress");
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys and rebuilds the activity; the fragments come back from saved state
        // and must build new dialogs with the same texts.
        controller.recreate();
        FragmentManager manager = controller.get().getFragmentManager();
        AlertDialog alert = (AlertDialog) ((DialogFragment) manager.findFragmentByTag("message")).getDialog();
        // "OK" is the default-locale text of android.R.string.ok.
        assertEquals("Title Message OK", shadowOf(alert).getTitle() + " " + shadowOf(alert).getMessage() + " "
                + alert.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        ProgressDialog progress = (ProgressDialog) ((DialogFragment) manager.findFragmentByTag("progress")).getDialog();
        assertEquals("Working", shadowOf(progress).getMessage());
    }

    static int[] pixels(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    /**
     * Green holds the source x and blue the source y in the warp test; each must be within 1 of
     * the expected value.
     */
    static void near(Bitmap out, int col, int row, float x, float y) {
        int pixel = out.getPixel(col, row);
        assertEquals(x, pixel >> 8 & 0xff, 1);
        assertEquals(y, pixel & 0xff, 1);
    }

    @Test
    public void warpMapsQuadrilateralOntoRectangle() {
        int[] source = new int[40 * 40]; // each pixel holds its x (green) and y (blue)
        // Alpha is full, green is i % 40 (the column) and blue is i / 40 (the row); both stay
        // below 40, so they fit in a byte.
        for (int i = 0; i < source.length; i++) source[i] = 0xff000000 | i % 40 << 8 | i / 40;
        // Corner pairs are (0, 0), (40, 0), (10, 40) and (30, 40): a quad 40 wide at the top and
        // 20 at the bottom.
        Bitmap out = new ScanActivity().getScannedBitmap(bitmap(40, source), 0, 0, 40, 0, 10, 40, 30, 40);
        assertEquals(40, out.getWidth());
        assertEquals(41, out.getHeight());
        near(out, 0, 0, 0, 0);
        near(out, 39, 0, 39, 0);
        // The bottom-left output pixel maps to source (10, 39); 39 is the last row of the 40-row
        // source.
        near(out, 0, 40, 10, 39);
        near(out, 39, 40, 30, 39);
        // The centre falls where the diagonals cross, (20, 26.7), not at the corners' mean (20, 20).
        near(out, 20, 20, 20, 26.7f);
    }

    @Test
    public void filtersMapKnownPixels() {
        // Worked numbers: red 200, green 100 and blue 50 give 59.8 + 58.7 + 5.7 = 124.2, so 0x7c.
        // For black and white, luminances 10, 100, 120 and 200 split at 105, giving two black and
        // two white pixels. For magic colour, channels 150, 100 and 200 become (150 - 50) * 255 /
        // 200 = 127.5 → 0x7f, 63.75 → 0x3f and 191.25 → 0xbf, truncated.
        ScanActivity scan = new ScanActivity();
        // Grey: 0.299 R + 0.587 G + 0.114 B.
        assertEquals(0xff7c7c7c, scan.getGrayBitmap(bitmap(1, 0xffc86432)).getPixel(0, 0));
        // B&W: the threshold lies midway between the darkest (10) and lightest (200) luminance.
        assertArrayEquals(new int[] {0xff000000, 0xff000000, -1, -1},
                pixels(scan.getBWBitmap(bitmap(4, 0xff0a0a0a, 0xff646464, 0xff787878, 0xffc8c8c8))));
        // Magic colour: luminance 50..250 stretched to 0..255 in each channel.
        assertArrayEquals(new int[] {0xff000000, -1, 0xff7f3fbf},
                pixels(scan.getMagicColorBitmap(bitmap(3, 0xff323232, 0xfffafafa, 0xff9664c8))));
    }

    @Test
    public void polygonIsValidOnlyConvexWithFourCorners() {
        // isValidShape needs no layout; it is called on a bare view with the corner map alone.
        PolygonView view = new PolygonView(RuntimeEnvironment.getApplication());
        assertTrue(view.isValidShape(corners(0, 0, 10, 0, 0, 10, 10, 10)));
        // Uneven but convex corners still pass.
        assertTrue(view.isValidShape(corners(2, 0, 8, 1, 0, 10, 10, 9)));
        assertFalse(view.isValidShape(corners(0, 0, 10, 0, 0, 10, 3, 3))); // concave
        assertFalse(view.isValidShape(corners(0, 0, 10, 0, 10, 10, 0, 10))); // bottom corners crossed
        assertFalse(view.isValidShape(corners(0, 0, 10, 0, 0, 10))); // three corners
    }
}
