/*
 * Inflates the crop screen, checks that each required child view exists, bundles them into a
 * CropBinding, and wires a click listener on the save card and a deferred task on the crop area.
 * onAttach stores the host activity as a ScannerHost before any view is built. The listener and
 * the posted runnable are both given this fragment, and its public fields scanner, binding, bitmap
 * and dialog are open to them.
 */
package app.scan;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.scanlibrary.PolygonView;

import listeners.CropClickListener;
import tasks.PostRunnable;
import cropui.CropBinding;
import views.ViewFinder;

public final class CropFragment extends Fragment {

    /**
     * Host activity, set in onAttach; it is null until the fragment is attached.
     */
    public ScannerHost scanner;
    public ProgressDialogFragment dialog;
    public Bitmap bitmap;
    public CropBinding binding;

    public CropFragment() {}

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Attaching to an activity that is not a ScannerHost fails at once with
        // ClassCastException, rather than later on the first use of scanner.
        if (!(activity instanceof ScannerHost))
            throw new ClassCastException("Activity must implement IScanner");
        scanner = (ScannerHost) activity;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment returns the root and the framework adds it to
        // the container.
        View inflate = layoutInflater.inflate(R.layout.crop, viewGroup, false);
        // i always holds the id being looked up, so the exception at the end names the first view
        // that is missing. For example, if savePhoto is absent, i is R.id.savePhoto when the chain
        // falls through.
        int i = R.id.cropArea;
        FrameLayout cropArea = (FrameLayout) ViewFinder.findChildView(inflate, i);
        if (cropArea != null) {
            i = R.id.polygonView;
            PolygonView polygonView = (PolygonView) ViewFinder.findChildView(inflate, i);
            if (polygonView != null) {
                i = R.id.savePhoto;
                MaterialCardView savePhoto = (MaterialCardView) ViewFinder.findChildView(inflate, i);
                if (savePhoto != null) {
                    i = R.id.sourceFrame;
                    FrameLayout sourceFrame = (FrameLayout) ViewFinder.findChildView(inflate, i);
                    if (sourceFrame != null) {
                        i = R.id.sourceImageView;
                        ImageView sourceImageView = (ImageView) ViewFinder.findChildView(inflate, i);
                        if (sourceImageView != null) {
                            ConstraintLayout root = (ConstraintLayout) inflate;
                            // The binding is built only after all five lookups succeed, so binding
                            // stays null whenever the exception is thrown.
                            binding = new CropBinding(root, cropArea, polygonView, savePhoto, sourceFrame, sourceImageView);

                            savePhoto.setOnClickListener(
                                    new CropClickListener(this, 7)
                            );

                            ((FrameLayout) binding.cropArea).post(
                                    new PostRunnable(this, 7)
                            );

                            return root;
                        }
                    }
                }
            }
        }

        throw new NullPointerException(
                "Missing required view with ID: " + inflate.getResources().getResourceName(i)
        );
    }

    public CropFragment(int i) {}
}
