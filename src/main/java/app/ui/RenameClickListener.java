/*
 * Reads the text typed into a rename dialog when its button is pressed and reports the old and new
 * names to a RenameListener.
 */
package app.ui;

import checks.NullChecks;

import android.content.DialogInterface;
import android.widget.EditText;

public final class RenameClickListener implements DialogInterface.OnClickListener {
    public final RenameListener connection;
    public final EditText input;
    public final String name;

    public RenameClickListener(EditText editText, RenameListener renameListener, String name) {
        this.input = editText;
        this.connection = renameListener;
        this.name = name;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        EditText editText = this.input;
        NullChecks.checkParameter(editText, "$input");
        RenameListener connection = this.connection;
        NullChecks.checkParameter(connection, "$connection");
        String text = editText.getText().toString();
        // An empty field keeps the old name, reported as onRename(name, name); blank input for
        // "scan1" gives ("scan1", "scan1"). A field of spaces alone is not empty and is passed on.
        if (text.length() == 0) {
            connection.onRename(name, name);
        } else {
            connection.onRename(name, text);
        }
    }
}
