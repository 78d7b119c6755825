package dialogs;

import android.content.DialogInterface;

/**
 * A dialog button that closes its dialog. kind 2 is the message dialog's positive button.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;

    /**
     * kind is stored only. Every kind just dismisses.
     */
    public DialogButtonListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismissing ends the dialog whichever button was pressed.
        dialog.dismiss();
    }
}
