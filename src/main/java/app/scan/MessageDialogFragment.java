package app.scan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import dialogs.DialogButtonListener;

/**
 * Alert dialog built from the public fields, which must be set before it is shown and are kept in
 * the saved state when the dialog is recreated. positiveButtonId is a resource id for the button
 * label.
 */
public final class MessageDialogFragment extends DialogFragment {

     public boolean cancelable;
     public String message;
     public int positiveButtonId;
     public String title;

    @Override
    public Dialog onCreateDialog(final Bundle b) {
        if (b != null) {
            cancelable = b.getBoolean("cancelable");
            message = b.getString("message");
            positiveButtonId = b.getInt("positiveButtonId");
            title = b.getString("title");
        }
        return new AlertDialog.Builder(getActivity()).setTitle(title)
                .setCancelable(cancelable)
                .setMessage(message)
                .setPositiveButton(positiveButtonId, new DialogButtonListener(2)).create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("cancelable", cancelable);
        outState.putString("message", message);
        outState.putInt("positiveButtonId", positiveButtonId);
        outState.putString("title", title);
    }
}
