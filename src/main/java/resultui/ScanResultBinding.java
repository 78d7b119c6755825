package resultui;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.card.MaterialCardView;

/**
 * The views of the scan result layout; the check mark card is the save card and the scanned
 * image is the image view.
 */
public final class ScanResultBinding {
    public final RelativeLayout root;
    public final Button backCamera;
    public final MaterialCardView saveCard;
    public final Button enhanceButton;
    public final FrameLayout fillLayout;
    public final Button filterButton;
    public final Button originalButton;
    public final ImageView imageView;

    /**
     * The argument order must match the parameter list. Swapping two Buttons still compiles but
     * binds the wrong view.
     */
    public ScanResultBinding(RelativeLayout root, Button backCamera, MaterialCardView checkMark,
            Button enhanceButton, FrameLayout fillLayout, Button filterButton, Button originalButton,
            ImageView scannedImage) {
        this.root = root;
        this.backCamera = backCamera;
        this.saveCard = checkMark;
        this.enhanceButton = enhanceButton;
        this.fillLayout = fillLayout;
        this.filterButton = filterButton;
        this.originalButton = originalButton;
        this.imageView = scannedImage;
    }
}
