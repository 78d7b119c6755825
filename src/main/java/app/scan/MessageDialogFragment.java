package app.scan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import dialogs.DialogButtonListener;

/**
 * Alert dialog built from the public fields, which must be set before it is shown.
 * positiveButtonId is a resource id for the button label.
 */
public final class MessageDialogFragment extends DialogFragment {

     public boolean cancelable;
     public String message;
     public int positiveButtonId;
     public String title;

    @Override
    public Dialog onCreateDialog(final Bundle b) {
        return new AlertDialog.Builder(getActivity()).setTitle(title)
                .setCancelable(cancelable)
                .setMessage(message)
                .setPositiveButton(positiveButtonId, new DialogButtonListener(2)).create();
    }
}
