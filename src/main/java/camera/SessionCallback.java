/*
 * Forwards the result of the session setup started in Camera2Controller.onOpened: a configured
 * session goes to onConfigured, which starts the repeating preview.
 */
package camera;

import android.hardware.camera2.CameraCaptureSession;

/**
 * State of the preview session: once configured, the preview starts.
 */
public final class SessionCallback extends CameraCaptureSession.StateCallback {
    public final Camera2Controller controller;

    public SessionCallback(Camera2Controller controller) {
        this.controller = controller;
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        this.controller.onConfigured(session);
    }

    /**
     * A failed setup is ignored, so no preview starts.
     */
    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
    }
}
