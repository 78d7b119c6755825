/*
 * Declares the four callbacks that a rename flow reports to.
 */
package app.ui;

public interface RenameListener {
    void onRename(String oldName, String newName);

    void onCancel();

    void onSelect(String name);

    void onFailure(String message);

}
