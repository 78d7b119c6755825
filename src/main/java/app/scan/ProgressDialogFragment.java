package app.scan;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

public final class ProgressDialogFragment extends DialogFragment {
    public final String message;

    /** The system recreates the dialog through this one; the message comes from the arguments. */
    public ProgressDialogFragment() {
        this.message = null;
    }

    public ProgressDialogFragment(String message) {
        this.message = message;
        Bundle arguments = new Bundle();
        arguments.putString("message", message);
        setArguments(arguments);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = this.getActivity();
        String text = getArguments().getString("message");
        ProgressDialog progressDialog = new ProgressDialog(context);
        // It is indeterminate because no progress is reported.
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(text);
        // Not cancelable by Back, outside touches or cancel, so only code can close it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnKeyListener(new BackKeyListener());
        return progressDialog;
    }
}
