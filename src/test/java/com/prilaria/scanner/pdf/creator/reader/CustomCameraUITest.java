/*
 * Runs CustomCameraUI against two shadow cameras and checks capture, mode, flash, lens switching,
 * permission results and a failed save. start optionally grants camera and media access, builds
 * the screen, then calls the preview's texture listener itself and drains the main looper so the
 * camera can open. shoot taps capture, passes Camera2Controller a generated JPEG and polls until
 * the screen adds it or logs a failure. Captured pictures end up in ScanData.images, and
 * ScanActivity is started to read them, with a batch extra telling single from batch.
 */
package com.prilaria.scanner.pdf.creator.reader;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.scanlibrary.ScanActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCaptureResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import camera.Camera2Controller;
import scan.ScanData;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomCameraUITest {
    static final String[] PERMS = {"android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES"};
    Application app = RuntimeEnvironment.getApplication();
    ActivityController<CustomCameraUI> screen;
    CustomCameraUI ui;

    @Before
    public void cameras() {
        CameraManager manager = app.getSystemService(CameraManager.class);
        for (int facing = 0; facing < 2; facing++) { // id 0: front lens, 1: back
            CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
            shadowOf(c).set(CameraCharacteristics.LENS_FACING, facing);
            shadowOf(manager).addCamera("" + facing, c);
        }
    }

    void start(boolean granted) {
        if (granted) {
            shadowOf(app).grantPermissions(PERMS);
        }
        screen = Robolectric.buildActivity(CustomCameraUI.class, new Intent(app, CustomCameraUI.class)).setup();
        ui = screen.get();
        if (granted) {
            // The system hands the preview its texture once the view is drawn.
            ui.binding.cameraView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 480);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps capture; the device delivers a JPEG of the given width; waits until the screen has taken it. */
    void shoot(int width) throws Exception {
        ui.binding.imageButton.performClick();
        // The width of 40, 50 or 60 later identifies each saved file, because width() decodes it
        // back.
        Bitmap b = Bitmap.createBitmap(width, 30, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        int before = ui.selectedImages.size();
        ui.camera2.onPictureTaken(jpeg.toByteArray());
        // Stops at whichever comes first: a new entry in selectedImages, a PictureCallback log, or
        // 300 rounds of 10 ms. Each round idles the main looper so that posted results can run.
        for (int i = 0; i < 300 && ui.selectedImages.size() == before && ShadowLog.getLogsForTag("PictureCallback").isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static int width(Object uri) {
        return BitmapFactory.decodeFile(((Uri) uri).getPath()).getWidth();
    }

    Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void capturesSingleThenBatch() throws Exception {
        start(true);
        Camera2Controller c = ui.camera2;
        // With no lens chosen, the back camera, id 1, is the one opened.
        assertEquals("1", c.cameraDevice.getId());
        assertNotNull(c.captureSession);
        ui.binding.imageButton.performClick();
        // The first tap starts focusing: state becomes 1 and the preview request carries AF
        // trigger 1. A FOCUSED_LOCKED result then moves the state to 2.
        assertEquals(1, c.state);
        assertEquals(1, (int) c.previewRequestBuilder.get(CaptureRequest.CONTROL_AF_TRIGGER));
        CaptureResult locked = ShadowCaptureResult.newCaptureResult();
        shadowOf(locked).set(CaptureResult.CONTROL_AF_STATE, CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED);
        c.captureCallback.onCaptureProgressed(c.captureSession, null, locked);
        assertEquals(2, c.state);

        shoot(40);
        // In single mode one shot opens ScanActivity at once with batch false, and ScanData holds
        // only that picture.
        Intent scan = next();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        assertFalse(scan.getBooleanExtra("batch", true));
        assertEquals(1, ScanData.images.size());
        assertEquals(40, width(ScanData.images.get(0)));
        assertNotNull(ui.binding.imagePrev.getDrawable());

        // After switching to batch, two shots start nothing. Tapping the thumbnail opens the scan
        // with both pictures in capture order, and the earlier single shot is no longer in
        // ScanData.
        ui.binding.rlRoot.performClick();
        shoot(50);
        shoot(60);
        assertNull(next());
        ui.binding.imagePrev.performClick();
        scan = next();
        assertTrue(scan.getBooleanExtra("batch", false));
        List images = ScanData.images;
        assertEquals(2, images.size());
        assertEquals(50, width(images.get(0)));
        assertEquals(60, width(images.get(1)));

        ui.binding.galleryImageButton.performClick();
        assertEquals(GalleryActivity.class.getName(), next().getComponent().getClassName());
        ui.binding.ivCross.performClick();
        assertTrue(ui.isFinishing());
        Intent home = next();
        assertEquals(StarterActivity.class.getName(), home.getComponent().getClassName());
        // The flags must equal NO_HISTORY exactly, with no other flag set.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY, home.getFlags());
        screen.pause();
        // Pausing closes the camera and clears the device reference.
        assertNull(c.cameraDevice);
    }

    @Test
    public void permissionResults() {
        start(false);
        // Without grants, the screen requests permission with code 3.
        assertEquals(3, shadowOf(ui).getLastRequestedPermission().requestCode);
        View capture = ui.binding.imageButton;
        // An empty result and a denial in either position each count as refusal: a toast appears
        // and capture gets no click listener.
        int[][] denied = {{}, {0, -1}, {-1, 0}};
        for (int[] results : denied) {
            ui.onRequestPermissionsResult(3, PERMS, results);
            assertEquals("Permission denied. Cannot access the Camera.", ShadowToast.getTextOfLatestToast());
            assertFalse(capture.hasOnClickListeners());
        }
        // Request code 2 is ignored even with both permissions granted.
        ui.onRequestPermissionsResult(2, PERMS, new int[]{0, 0});
        assertFalse(capture.hasOnClickListeners());
        // Grants are accepted with the permission names in reverse order.
        ui.onRequestPermissionsResult(3, new String[]{PERMS[1], PERMS[0]}, new int[]{0, 0});
        assertTrue(capture.hasOnClickListeners());
    }

    @Test
    public void modeFlashAndLens() {
        start(true);
        // rlRoot toggles between batch and single, updating captureEnabled, the label and the icon
        // on every tap.
        ui.binding.rlRoot.performClick();
        assertTrue(ui.captureEnabled);
        assertEquals("Batch", ui.binding.modeText.getText().toString());
        assertEquals(R.drawable.ic_batch, shadowOf(ui.binding.modeIcon.getDrawable()).getCreatedFromResId());
        ui.binding.rlRoot.performClick();
        assertFalse(ui.captureEnabled);
        assertEquals("Single", ui.binding.modeText.getText().toString());
        assertEquals(R.drawable.ic_single, shadowOf(ui.binding.modeIcon.getDrawable()).getCreatedFromResId());

        View[] flash = {ui.binding.flashOn, ui.binding.flashAuto, ui.binding.flashOff};
        int[] ae = {CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH, CaptureRequest.CONTROL_AE_MODE_ON};
        // Each flash button sets its AE mode in the preview request and shows at full alpha, while
        // the other two drop to 0.4.
        for (int i = 0; i < 3; i++) {
            flash[i].performClick();
            assertEquals(ae[i], (int) ui.camera2.previewRequestBuilder.get(CaptureRequest.CONTROL_AE_MODE));
            for (int j = 0; j < 3; j++) {
                assertEquals(i == j ? 1f : 0.4f, flash[j].getAlpha(), 0f);
            }
        }

        // Starting on the back lens, the switch alternates: the front camera 0 first, then the
        // back camera 1 again.
        for (String id : new String[]{"0", "1"}) {
            ui.binding.frontToBackCamera.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(id, ui.camera2.cameraDevice.getId());
        }
    }

    @Test
    public void failedSaveAddsNothing() throws Exception {
        start(true);
        File cache = ui.getCacheDir();
        // The directory must be empty before delete can remove it.
        for (File f : cache.listFiles()) {
            f.delete();
        }
        // Putting a plain file where the cache directory was makes saving fail, so the shot logs
        // the failure, adds nothing and starts no screen.
        assertTrue(cache.delete() && cache.createNewFile());
        shoot(40);
        assertEquals("Saving the picture failed", ShadowLog.getLogsForTag("PictureCallback").get(0).msg);
        assertTrue(ui.selectedImages.isEmpty());
        assertNull(next());
    }
}
