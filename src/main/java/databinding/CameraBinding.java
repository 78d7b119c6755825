package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.prilaria.scanner.pdf.creator.reader.core.AutoFitTextureView;

/**
 * The views of activity_custom_camera_ui, filled in by CustomCameraUI after it looked them up.
 */
public final class CameraBinding {
    public AutoFitTextureView cameraView;
    public AppCompatImageView frontToBackCamera;
    public AppCompatImageView galleryImageButton;
    /** flashOn is the same view. */
    public AppCompatImageView flashBttn;
    public AppCompatImageView flashOn;
    public AppCompatImageView flashAuto;
    public AppCompatImageView flashOff;
    public LinearLayout imageButton;
    public AppCompatImageView imagePrev;
    public AppCompatImageView ivCross;
    public AppCompatImageView imgShutter;
    /** The single/batch toggle, holding modeIcon and modeText. */
    public LinearLayout rlRoot;
    public AppCompatImageView modeIcon;
    public TextView modeText;
    public TextView tvAuto;
    public TextView tvDarkMode;
    public TextView tvStandard;

    /**
     * kind is not stored. Every field stays null until CustomCameraUI sets it.
     */
    public CameraBinding(int kind) {
    }
}
