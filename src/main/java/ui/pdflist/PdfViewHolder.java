package ui.pdflist;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import app.ui.RenameListener;

import bindings.ItemDocBinding;

import kotlin.NotImplementedError;

import recycler.ViewHolderBase;

import text.Strings;

import java.io.File;

/**
 * Only onRename does work. onCancel, onFailure and onSelect throw NotImplementedError, so those
 * calls go to connection.
 */
public final class PdfViewHolder extends ViewHolderBase implements RenameListener {
    public ItemDocBinding binding;
    public RenameListener connection;
    public Context context;

    @Override
    public final void onCancel() {
        throw new NotImplementedError();
    }

    @Override
    public final void onFailure(String str) {
        throw new NotImplementedError();
    }

    @Override
    public final void onRename(String previousName, String updatedName) {
        File file;
        // API 29 and up uses the app's own documents folder, and older versions use the shared
        // external storage root.
        if (Build.VERSION.SDK_INT >= 29) {
            file = new File(this.context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Beta_Scanner_pdfs");
        } else {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            file = new File(Strings.concat(externalStorageDirectory.getAbsolutePath(), "/Beta_Scanner_pdfs"));
        }
        if (file.exists()) {
            // The old name is used as given, and the new one gets ".pdf" appended: "scan" becomes
            // "scan.pdf".
            File file2 = new File(file, previousName);
            File file3 = new File(file, Strings.concat(updatedName, ".pdf"));
            if (file2.exists() && !previousName.equals(updatedName)) {
                // The renameTo result is ignored. A missing folder or file, or an unchanged name
                // (empty entry), is skipped without notice.
                file2.renameTo(file3);
            }
        }
        // onCancel is called even when nothing was renamed.
        this.connection.onCancel();
    }

    @Override
    public final void onSelect(String str) {
        throw new NotImplementedError();
    }

    public PdfViewHolder(View view) {
        super(view);
    }
}
