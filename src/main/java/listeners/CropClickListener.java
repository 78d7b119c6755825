/*
 * On a click it reads the corner map from the fragment's PolygonView and checks it with
 * isValidShape. A convex shape goes, with the fragment, to ScanTask; anything else shows a
 * cancelable message dialog with an OK button.
 */
package listeners;

import android.view.View;

import com.prilaria.scanner.pdf.creator.reader.R;
import com.scanlibrary.PolygonView;

import java.util.Map;

import app.scan.CropFragment;
import app.scan.MessageDialogFragment;
import app.scan.ScanTask;

/**
 * The crop screen's save card (kind 7): crops a valid polygon through ScanTask, otherwise says why
 * it cannot crop.
 */
public final class CropClickListener implements View.OnClickListener {
    public final int kind;
    public final CropFragment fragment;

    public CropClickListener(CropFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PolygonView polygonView = fragment.binding.polygonView;
        // The map holds fewer than four keys when two corners lie on one side of their centre, and
        // isValidShape then rejects it.
        Map points = polygonView.getPoints();
        if (polygonView.isValidShape(points)) {
            new ScanTask(fragment, points).execute(new Void[0]);
        } else {
            MessageDialogFragment dialog = new MessageDialogFragment();
            dialog.title = fragment.getString(R.string.scan_invalid_title);
            dialog.message = fragment.getString(R.string.scan_invalid_message);
            dialog.positiveButtonId = android.R.string.ok;
            dialog.cancelable = true;
            // Shown on the fragment's manager, tagged with the dialog class's name.
            dialog.show(fragment.getFragmentManager(), MessageDialogFragment.class.toString());
        }
    }
}
