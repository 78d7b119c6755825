package camera;

import android.hardware.camera2.CameraDevice;

/**
 * State of the opened camera: opened starts the preview; a lost or failed camera is closed.
 */
public final class DeviceCallback extends CameraDevice.StateCallback {
    public final Camera2Controller controller;

    public DeviceCallback(Camera2Controller controller) {
        this.controller = controller;
    }

    @Override
    public void onOpened(CameraDevice camera) {
        this.controller.onOpened(camera);
    }

    @Override
    public void onDisconnected(CameraDevice camera) {
        // Clearing the field makes onConfigured drop a later session and lets
        // onSurfaceTextureAvailable reopen while active.
        camera.close();
        this.controller.cameraDevice = null;
    }

    @Override
    public void onError(CameraDevice camera, int error) {
        camera.close();
        this.controller.cameraDevice = null;
    }
}
