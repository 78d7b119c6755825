/*
 * Callers fill the public params before calling create, which copies the title, message, view and
 * both buttons into a new AlertDialog.Builder; each create call builds a fresh dialog from the
 * params as they stand at that moment.
 */
package dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import alert.DialogParams;

/**
 * Builds an AlertDialog from the params filled in by the caller.
 */
public final class DialogBuilder {
    public final Context context;
    public final DialogParams params = new DialogParams();

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialog create() {
        return new AlertDialog.Builder(context)
                .setTitle(params.title)
                .setMessage(params.message)
                .setView(params.view)
                .setPositiveButton(params.positiveText, params.positiveListener)
                .setNegativeButton(params.negativeText, params.negativeListener)
                .create();
    }
}
