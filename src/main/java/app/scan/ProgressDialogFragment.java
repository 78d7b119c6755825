/*
 * Shows an indeterminate progress dialog with a fixed message that neither the back key nor a
 * touch outside can dismiss. The message survives recreation through the saved state.
 */
package app.scan;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

public final class ProgressDialogFragment extends DialogFragment {
    public String message;

    /** The system recreates the dialog through this one; the message comes from the saved state. */
    public ProgressDialogFragment() {
    }

    public ProgressDialogFragment(String message) {
        this.message = message;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Saved state overrides the constructor's message, so a recreated fragment shows the text
        // saved under "message".
        if (savedInstanceState != null) {
            this.message = savedInstanceState.getString("message");
        }
        Context context = this.getActivity();
        String text = this.message;
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(text);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // BackKeyListener consumes the back key before the dialog can act on it.
        progressDialog.setOnKeyListener(new BackKeyListener());
        return progressDialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("message", this.message);
    }
}
