/*
 * Holds six views of the crop layout in final fields that its constructor sets once;
 * CropClickListener reaches the crop outline through polygonView.
 */
package cropui;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.scanlibrary.PolygonView;

/**
 * The views of the crop layout.
 */
public final class CropBinding {
    public final ConstraintLayout root;
    public final FrameLayout cropArea;
    /**
     * The outline whose corner points decide whether the page can be cropped.
     */
    public final PolygonView polygonView;
    public final MaterialCardView savePhoto;
    public final FrameLayout sourceFrame;
    public final ImageView sourceImageView;

    /**
     * Stores each argument as given, with no null check.
     */
    public CropBinding(ConstraintLayout root, FrameLayout cropArea, PolygonView polygonView,
            MaterialCardView savePhoto, FrameLayout sourceFrame, ImageView sourceImageView) {
        this.root = root;
        this.cropArea = cropArea;
        this.polygonView = polygonView;
        this.savePhoto = savePhoto;
        this.sourceFrame = sourceFrame;
        this.sourceImageView = sourceImageView;
    }
}
