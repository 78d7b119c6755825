/*
 * Handles clicks on the camera screen; each instance is bound to one CustomCameraUI and a fixed
 * action number, and onClick hands the click to one helper that changes the camera controller, the
 * screen's bound views, or starts another activity. The flash helpers share one highlight scheme:
 * the pressed button gets full opacity and the other two flash buttons drop to 0.4. Capture works
 * through the controller's preview request builder and capture session, with its state field
 * tracking the pending focus lock.
 */
package app.ui;

import checks.NullChecks;

import android.content.Intent;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.view.View;

import camera.Camera2Controller;
import camera.CaptureListener;
import camera.FlashMode;

import com.prilaria.scanner.pdf.creator.reader.CustomCameraUI;
import com.prilaria.scanner.pdf.creator.reader.GalleryActivity;
import com.prilaria.scanner.pdf.creator.reader.R;
import com.scanlibrary.ScanActivity;

import scan.ScanData;

/**
 * One listener class serves several camera buttons; the action number picks the behaviour: 7 leaves
 * as Back does, 8 opens the gallery, and any other value above 5 turns the flash off.
 */
public final class CameraControlClickListener implements View.OnClickListener {
    /**
     * Set once at construction, so one instance always performs the same action.
     */
    public final int action;
   public final CustomCameraUI cameraUi;

   public CameraControlClickListener(CustomCameraUI customCameraUI, int i) {
      this.action = i;
      this.cameraUi = customCameraUI;
   }

   /**
    * The selected images reach ScanActivity through the static ScanData.images field; only the
    * batch flag travels in the intent.
    */
   private final void openBatchScan(CustomCameraUI customCameraUI, View view) {
      ScanData.images = customCameraUI.selectedImages;
      customCameraUI.startActivity(new Intent(customCameraUI, ScanActivity.class).putExtra("batch", true));
   }

   private final void toggleCaptureMode(CustomCameraUI customCameraUI, View view) {
      // The label is chosen from the old value before the flag flips, so afterwards captureEnabled
      // true pairs with the Batch label and false with Single.
      if (customCameraUI.captureEnabled) {
         customCameraUI.binding.modeIcon.setImageResource(R.drawable.ic_single);
         customCameraUI.binding.modeText.setText("Single");
      } else {
         customCameraUI.binding.modeIcon.setImageResource(R.drawable.ic_batch);
         customCameraUI.binding.modeText.setText("Batch");
      }
      customCameraUI.captureEnabled = !customCameraUI.captureEnabled;
   }

   private final void switchCamera(CustomCameraUI customCameraUI, View view) {
      Camera2Controller camera2 = customCameraUI.camera2;
      // The camera is closed before lensFacing changes, so openCamera reopens with the other lens;
      // BACK becomes FRONT and any other value becomes BACK.
      camera2.closeCamera();
      camera2.lensFacing = camera2.lensFacing == CameraCharacteristics.LENS_FACING_BACK ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
      camera2.openCamera();
   }

   private final void focusAndCapture(CustomCameraUI customCameraUI, View view) {
      Camera2Controller camera2 = customCameraUI.camera2;
      // A new capture listener is installed on every press, before any request is sent.
      camera2.captureListener = new CaptureListener(customCameraUI, 1);
      try {
         CaptureRequest.Builder builder = camera2.previewRequestBuilder;
         NullChecks.checkNotNull(builder);
         // Autofocus is triggered on the shared preview builder and state becomes WAITING_LOCK
         // before the single capture is submitted, so the controller's state reflects the pending
         // focus lock when captureCallback runs.
         builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START);
         camera2.state = Camera2Controller.Companion.WAITING_LOCK;
         CameraCaptureSession session = camera2.captureSession;
         // Any exception from these checks or from the capture call lands in the catch below.
         NullChecks.checkNotNull(session);
         CaptureRequest.Builder requestBuilder = camera2.previewRequestBuilder;
         NullChecks.checkNotNull(requestBuilder);
         // A null handler makes the camera framework deliver callbacks on the current thread's
         // looper.
         session.capture(requestBuilder.build(), camera2.captureCallback, null);
      } catch (Exception e) {
         e.printStackTrace();
         // No capture was sent, so the helper goes back to previewing instead of waiting for focus.
         camera2.state = Camera2Controller.Companion.PREVIEW;
      }
   }

   private final void setFlashOn(CustomCameraUI customCameraUI, View view) {
      // Each flash helper sets the controller's mode and gives only the pressed view full opacity.
      customCameraUI.camera2.setFlash(FlashMode.ON);
      view.setAlpha(1.0f);
      customCameraUI.binding.flashAuto.setAlpha(0.4f);
      customCameraUI.binding.flashOff.setAlpha(0.4f);
   }

   private final void setFlashAuto(CustomCameraUI customCameraUI, View view) {
      customCameraUI.binding.flashOff.setAlpha(0.4f);
      customCameraUI.binding.flashOn.setAlpha(0.4f);
      view.setAlpha(1.0f);
      customCameraUI.camera2.setFlash(FlashMode.AUTO);
   }

   private final void setFlashOff(CustomCameraUI customCameraUI, View view) {
      customCameraUI.camera2.setFlash(FlashMode.OFF);
      view.setAlpha(1.0f);
      customCameraUI.binding.flashOn.setAlpha(0.4f);
      customCameraUI.binding.flashAuto.setAlpha(0.4f);
   }

   @Override // android.view.View.OnClickListener
   public final void onClick(View view) {
       // Actions: 0 batch scan, 1 mode toggle, 2 lens switch, 3 focus and capture, 4 flash on, 5
       // flash auto.
       switch (this.action) {
      case 0:
       openBatchScan(this.cameraUi, view);
         break;
      case 1:
       toggleCaptureMode(this.cameraUi, view);
         break;
      case 2:
       switchCamera(this.cameraUi, view);
         break;
      case 3:
       focusAndCapture(this.cameraUi, view);
         break;
      case 4:
       setFlashOn(this.cameraUi, view);
         break;
      case 5:
       setFlashAuto(this.cameraUi, view);
         break;
      case 7:
       // Leaves the screen exactly as the system Back key would.
       this.cameraUi.onBackPressed();
         break;
      case 8:
       this.cameraUi.startActivity(new Intent(this.cameraUi, GalleryActivity.class));
         break;
      default:
       setFlashOff(this.cameraUi, view);
      }
   }
}
