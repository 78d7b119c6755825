package camera;

import android.hardware.camera2.CaptureRequest;

/**
 * Flash settings of the camera screen, each with the auto-exposure mode that gives it.
 */
public enum FlashMode {
    ON(CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH),
    AUTO(CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH),
    /**
     * OFF keeps auto-exposure on and only leaves out the flash.
     */
    OFF(CaptureRequest.CONTROL_AE_MODE_ON);

    public final int aeMode;

    FlashMode(int aeMode) {
        this.aeMode = aeMode;
    }
}
