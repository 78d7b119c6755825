/*
 * Runs a Camera2 preview and still capture on the camera screen. openCamera picks a camera and its
 * sizes, then DeviceCallback passes the opened device to onOpened. onOpened builds the preview
 * request and a session over the texture and ImageReader surfaces, and SessionCallback then calls
 * onConfigured to start the repeating preview. captureStill sends a one-shot request to the
 * reader; when it completes, its CaptureProgressCallback calls unlockFocus to resume the preview,
 * and onImageAvailable decodes the JPEG. The active flag, which the texture callbacks share, lets
 * a device or session that arrives after closeCamera be closed at once.
 */
package camera;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import com.prilaria.scanner.pdf.creator.reader.core.AutoFitTextureView;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Camera2 preview on the texture view; a capture locks the focus (state 1), then takes a JPEG still
 * through an ImageReader, whose picture goes to captureListener as a Bitmap. Callbacks run on the
 * main thread.
 */
public final class Camera2Controller implements TextureView.SurfaceTextureListener, ImageReader.OnImageAvailableListener {
    /**
     * A single holder instance; its constants are static, so Companion.PREVIEW and the other
     * constants read the same values through the class.
     */
    public static final Companion Companion = new Companion();

    public final Activity activity;
    public final AutoFitTextureView textureView;
    /**
     * Every open, session, capture and reader call shown here is given this handler, so their
     * callbacks and the fields they change all run on the main looper.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The lens that openCamera looks for first; a front lens also changes the rotation sum in
     * onPictureTaken.
     */
    public int lensFacing = CameraCharacteristics.LENS_FACING_BACK;
    /**
     * process acts only in WAITING_LOCK, and captureStill moves to PICTURE_TAKEN so later results
     * of the same focus sequence do not ask for a second still.
     */
    public int state = Companion.PREVIEW;
    /**
     * Kept here so requests built later (preview in onOpened, still in captureStill) get its
     * auto-exposure mode, even when setFlash ran before the camera opened.
     */
    public FlashMode flashMode = FlashMode.OFF;
    public CaptureListener captureListener;
    public CameraDevice cameraDevice;
    public CameraCaptureSession captureSession;
    public CaptureRequest.Builder previewRequestBuilder;
    /**
     * The kind-0 callback, shared by the repeating preview and the unlock capture, so their
     * results reach process.
     */
    public final CameraCaptureSession.CaptureCallback captureCallback = new CaptureProgressCallback(this, 0);
    public ImageReader imageReader;
    public SurfaceTexture surfaceTexture;
    public Size previewSize;
    public int sensorOrientation;
    /**
     * True from openCamera until closeCamera; onOpened and onSurfaceTextureAvailable read it to
     * tell whether an open is still wanted.
     */
    public boolean active;

    /** The capture states. */
    public static final class Companion {
        public static final int PREVIEW = 0;
        public static final int WAITING_LOCK = 1;
        public static final int PICTURE_TAKEN = 2;
    }

    public Camera2Controller(Activity activity, AutoFitTextureView textureView) {
        this.activity = activity;
        this.textureView = textureView;
    }

    /** Opens the camera of lensFacing (else the first) now, or once the texture is available. */
    public void openCamera() {
        // Set before the texture check, so that a texture that arrives later still leads
        // onSurfaceTextureAvailable to call openCamera.
        this.active = true;
        this.textureView.setSurfaceTextureListener(this);
        // A texture that became available before the listener was set gets no callback, so it is
        // taken from the view here.
        if (this.surfaceTexture == null && this.textureView.isAvailable()) {
            this.surfaceTexture = this.textureView.getSurfaceTexture();
        }
        // With no texture yet, nothing opens; onSurfaceTextureAvailable calls openCamera again
        // when one arrives.
        if (this.surfaceTexture == null) {
            return;
        }
        CameraManager manager = (CameraManager) this.activity.getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] ids = manager.getCameraIdList();
            if (ids.length == 0) {
                return;
            }
            // Falls back to the first listed camera when none faces lensFacing.
            String cameraId = ids[0];
            for (String id : ids) {
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == this.lensFacing) {
                    cameraId = id;
                    break;
                }
            }
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
            Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            this.sensorOrientation = orientation == null ? 0 : orientation;
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            // With no area cap, the JPEG size is the largest one listed.
            Size jpegSize = largest(map == null ? null : map.getOutputSizes(ImageFormat.JPEG), Integer.MAX_VALUE);
            // Capped at 1920*1080 = 2,073,600 pixels: from 1920x1080 and 2560x1440 (3,686,400),
            // the preview gets 1920x1080.
            this.previewSize = largest(map == null ? null : map.getOutputSizes(SurfaceTexture.class), 1920 * 1080);
            // The reader holds up to two images; onImageAvailable takes the latest and closes it
            // at once.
            this.imageReader = ImageReader.newInstance(jpegSize.getWidth(), jpegSize.getHeight(), ImageFormat.JPEG, 2);
            this.imageReader.setOnImageAvailableListener(this, this.handler);
            // In portrait the view's ratio is height over width, so a 1920x1080 preview is fitted
            // as 1080:1920.
            if (this.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                this.textureView.setAspectRatio(this.previewSize.getHeight(), this.previewSize.getWidth());
            } else {
                this.textureView.setAspectRatio(this.previewSize.getWidth(), this.previewSize.getHeight());
            }
            // Nothing more happens until DeviceCallback reports the device opened or lost.
            manager.openCamera(cameraId, new DeviceCallback(this), this.handler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /** The largest size of at most maxArea pixels; 1280x960 when the camera lists none. */
    private static Size largest(Size[] sizes, int maxArea) {
        // Returned when the list is null, empty or has nothing within maxArea. Because bestArea
        // starts at 0, any size that fits replaces it: with maxArea 2,073,600, sizes 640x480
        // (307,200) and 4000x3000 (12,000,000) give 640x480.
        Size best = new Size(1280, 960);
        long bestArea = 0;
        for (Size size : sizes == null ? new Size[0] : sizes) {
            // Widened to long so a large width times height cannot overflow int before the
            // compare.
            long area = (long) size.getWidth() * size.getHeight();
            if (area <= maxArea && area > bestArea) {
                best = size;
                bestArea = area;
            }
        }
        return best;
    }

    /**
     * Called by DeviceCallback with the newly opened device.
     */
    public void onOpened(CameraDevice device) {
        // closeCamera ran while the open was pending, so the late device is closed rather than
        // kept.
        if (!this.active) {
            device.close();
            return;
        }
        this.cameraDevice = device;
        try {
            // Sets the texture buffer to previewSize so preview frames have the size the view's
            // aspect ratio was set for.
            this.surfaceTexture.setDefaultBufferSize(this.previewSize.getWidth(), this.previewSize.getHeight());
            Surface surface = new Surface(this.surfaceTexture);
            this.previewRequestBuilder = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            this.previewRequestBuilder.addTarget(surface);
            this.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            this.previewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, this.flashMode.aeMode);
            // The session holds both surfaces, since a capture can only target surfaces configured
            // here; the still later goes to the reader's surface.
            device.createCaptureSession(Arrays.asList(surface, this.imageReader.getSurface()), new SessionCallback(this), this.handler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    public void onConfigured(CameraCaptureSession session) {
        // The device was closed or lost while the session was being set up, so the session is
        // dropped.
        if (this.cameraDevice == null) {
            session.close();
            return;
        }
        this.captureSession = session;
        this.state = Companion.PREVIEW;
        repeatPreview();
    }

    private void repeatPreview() {
        try {
            this.captureSession.setRepeatingRequest(this.previewRequestBuilder.build(), this.captureCallback, this.handler);
        } catch (CameraAccessException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Before onOpened has built the preview request, only the mode is stored; afterwards the
     * running preview is restarted with the new auto-exposure mode.
     */
    public void setFlash(FlashMode mode) {
        this.flashMode = mode;
        if (this.previewRequestBuilder != null) {
            this.previewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, mode.aeMode);
            if (this.captureSession != null) {
                repeatPreview();
            }
        }
    }

    /** While waiting for the focus lock, a locked (or absent) autofocus takes the still. */
    public void process(CaptureResult result) {
        // Results are ignored outside WAITING_LOCK or after the device is gone.
        if (this.state != Companion.WAITING_LOCK || this.cameraDevice == null) {
            return;
        }
        Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
        // A null state means the result has no autofocus state; inactive or either locked state
        // counts as ready for the still.
        if (afState == null || afState == CaptureResult.CONTROL_AF_STATE_INACTIVE
                || afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED
                || afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED) {
            captureStill();
        }
    }

    public void captureStill() {
        // Set first, so results still arriving for the focus request fail the WAITING_LOCK check
        // in process.
        this.state = Companion.PICTURE_TAKEN;
        try {
            CaptureRequest.Builder still = this.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            // The still targets only the reader surface, so the JPEG arrives through
            // onImageAvailable.
            still.addTarget(this.imageReader.getSurface());
            still.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            still.set(CaptureRequest.CONTROL_AE_MODE, this.flashMode.aeMode);
            // The kind-1 callback calls unlockFocus once this capture completes.
            this.captureSession.capture(still.build(), new CaptureProgressCallback(this, 1), this.handler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one cancel trigger, then sets the builder back to idle so the repeating preview does
     * not cancel focus on every frame.
     */
    public void unlockFocus() {
        if (this.captureSession == null) {
            return;
        }
        try {
            this.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
            this.captureSession.capture(this.previewRequestBuilder.build(), this.captureCallback, this.handler);
            this.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        this.state = Companion.PREVIEW;
        repeatPreview();
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        // Takes the newest image and drops older ones; null when none is ready.
        Image image = reader.acquireLatestImage();
        if (image == null) {
            return;
        }
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        // The bytes are copied out before close, since an Image's plane buffers cannot be read
        // after the image is closed.
        byte[] jpeg = new byte[buffer.remaining()];
        buffer.get(jpeg);
        image.close();
        onPictureTaken(jpeg);
    }

    /** The still's JPEG, decoded and turned upright, goes to captureListener. */
    public void onPictureTaken(byte[] jpeg) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (bitmap == null || this.captureListener == null) {
            return;
        }
        // getRotation gives 0 to 3, one step per quarter turn, so this is 0, 90, 180 or 270
        // degrees.
        int degrees = this.activity.getWindowManager().getDefaultDisplay().getRotation() * 90;
        // Back lens, sensor 90, display rotation 1: (90 - 90 + 360) % 360 = 0, no turn. Front
        // lens, sensor 270, rotation 1: (270 + 90) % 360 = 0. Back lens, sensor 90, rotation 0:
        // 90.
        int rotation = this.lensFacing == CameraCharacteristics.LENS_FACING_FRONT
                ? (this.sensorOrientation + degrees) % 360 : (this.sensorOrientation - degrees + 360) % 360;
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            // Builds a new, rotated bitmap with filtering; the decoded one is replaced.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        this.captureListener.invoke(bitmap);
    }

    public void closeCamera() {
        // Cleared first, so a device or session still on its way is closed by onOpened or
        // onConfigured.
        this.active = false;
        if (this.captureSession != null) {
            this.captureSession.close();
            this.captureSession = null;
        }
        if (this.cameraDevice != null) {
            this.cameraDevice.close();
            this.cameraDevice = null;
        }
        if (this.imageReader != null) {
            this.imageReader.close();
            this.imageReader = null;
        }
        // With the builder gone, setFlash only stores the mode until the next onOpened.
        this.previewRequestBuilder = null;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        this.surfaceTexture = texture;
        // Reopens only when an open was asked for and no device is open, for example after a
        // texture was destroyed and recreated.
        if (this.active && this.cameraDevice == null) {
            openCamera();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // Returning true lets the view release the texture; the field is cleared so openCamera
        // waits for a new one.
        this.surfaceTexture = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
