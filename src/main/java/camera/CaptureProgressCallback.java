package camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

/**
 * Capture results. Kind 0 (preview and focus requests) hands each result to the controller's focus
 * check; kind 1 (the still) returns to the preview once the still is done.
 */
public final class CaptureProgressCallback extends CameraCaptureSession.CaptureCallback {
    public final Camera2Controller controller;
    public final int kind;

    public CaptureProgressCallback(Camera2Controller controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult) {
        // Partial results can carry the AF state sooner, so kind 0 checks them too. Kind 1 waits
        // for completion.
        if (this.kind == 0) {
            this.controller.process(partialResult);
        }
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        switch (this.kind) {
            case 0:
                this.controller.process(result);
                break;
            // Any kind other than 0 is treated as the still, and its completion restores the
            // preview.
            default:
                this.controller.unlockFocus();
        }
    }
}
