/*
 * Runs one of four actions on a PDF row when invoked, chosen by an action code fixed at
 * construction. Code 0 opens the file in an external PDF viewer and 1 shows a rename dialog. Code
 * 2 passes the path to the holder's connection.onFailure, and any other code passes it to
 * connection.onSelect. invoke returns Unit in every case.
 */
package ui.pdflist;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import alert.DialogParams;

import app.ui.CancelClickListener;
import app.ui.PdfInfo;
import app.ui.RenameClickListener;

import kotlin.Unit;

import dialogs.DialogBuilder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import checks.NullChecks;

import java.io.File;

public final class PdfActionLambda extends Lambda implements Function0 {
    public final int action;
    public final PdfInfo pdf;
    public final PdfViewHolder holder;

    /**
     * The two-argument form always uses action 0, the open action.
     */
    public PdfActionLambda(PdfViewHolder pdfViewHolder, PdfInfo pdfInfo) {
        super(0);
        this.action = 0;
        this.pdf = pdfInfo;
        this.holder = pdfViewHolder;
    }

    public PdfActionLambda(PdfViewHolder pdfViewHolder, PdfInfo pdfInfo, int i) {
        super(0);
        this.action = i;
        this.holder = pdfViewHolder;
        this.pdf = pdfInfo;
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        switch (this.action) {
            case 0:
                String absolutePath = this.pdf.path;
                File file = new File(absolutePath);
                PdfViewHolder holder = this.holder;
                // The authority is the package name plus .provider, so a package a.b gives
                // a.b.provider. This call is outside the try, so an error here reaches the caller.
                Uri uri = FileProvider.getUriForFile(holder.binding.rootLayout.getContext(), holder.binding.rootLayout.getContext().getPackageName() + ".provider", file);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(uri, "application/pdf");
                // NEW_TASK is needed because the context may not be an Activity. The read grant
                // lets the viewer read the Uri.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // A failure to start the viewer, such as no app handling application/pdf, is only
                // printed.
                try {
                    holder.binding.rootLayout.getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                PdfViewHolder holder2 = this.holder;
                Context context = holder2.binding.titleText.getContext();
                String str = this.pdf.title;
                NullChecks.checkNotNull(context);
                DialogBuilder dialogBuilder = new DialogBuilder(context);
                DialogParams params = dialogBuilder.params;
                params.title = "Document Name..";
                EditText editText = new EditText(context);
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                params.view = editText;
                // The listener gets the edit field, the holder and the current title, so it can
                // read the new name when OK is pressed.
                RenameClickListener renameClickListener = new RenameClickListener(editText, holder2, str);
                params.positiveText = "OK";
                params.positiveListener = renameClickListener;
                CancelClickListener cancelClickListener = new CancelClickListener();
                params.negativeText = "Cancel";
                params.negativeListener = cancelClickListener;
                dialogBuilder.create().show();
                break;
            case 2:
                this.holder.connection.onFailure(this.pdf.path);
                break;
            // Action 3 from the menu ends here, as does any other code not matched above.
            default:
                this.holder.connection.onSelect(this.pdf.path);
                break;
        }
        return result;
    }
}
