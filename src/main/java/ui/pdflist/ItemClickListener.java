/*
 * Serves as the click handler for three call sites, chosen by kind. Kind 0 opens a PDF row, kind 1
 * shows that row's options menu, and any other kind sends a StarterActivity to this app's store
 * page. owner and payload are untyped and are cast for each kind, so a caller that pairs them
 * wrongly gets a ClassCastException on click.
 */
package ui.pdflist;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import app.ui.PdfInfo;

import com.prilaria.scanner.pdf.creator.reader.R;
import com.prilaria.scanner.pdf.creator.reader.StarterActivity;

import launch.ActionLauncher;

import checks.NullChecks;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ItemClickListener(Object obj, int i, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.payload;
        Object obj2 = this.owner;
        switch (this.kind) {
            case 0:
                PdfViewHolder holder = (PdfViewHolder) obj2;
                NullChecks.checkParameter(holder, "this$0");
                PdfInfo pdf = (PdfInfo) obj;
                NullChecks.checkParameter(pdf, "$pdf");
                // The file is opened by PdfActionLambda action 0, which ActionLauncher starts with
                // the holder's context.
                ActionLauncher.launch(new PdfActionLambda(holder, pdf), holder.context);
                return;
            case 1:
                PdfViewHolder holder2 = (PdfViewHolder) obj2;
                NullChecks.checkParameter(holder2, "this$0");
                PdfInfo pdf2 = (PdfInfo) obj;
                NullChecks.checkParameter(pdf2, "$pdf");
                PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
                popupMenu.getMenuInflater().inflate(R.menu.doc_options, popupMenu.getMenu());
                // MenuItemClickListener maps each menu choice to a PdfActionLambda action.
                popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(holder2, pdf2));
                popupMenu.show();
                return;
            default:
                StarterActivity activity = (StarterActivity) obj2;
                NullChecks.checkParameter(activity, "this$0");
                Dialog dialog = (Dialog) obj;
                NullChecks.checkParameter(dialog, "$dialog");
                // The URI points at the store details page for this app's own package name.
                Uri parse = Uri.parse("market://details?id=" + activity.getPackageName());
                Intent intent = new Intent("android.intent.action.VIEW", parse);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                    // When no app can open the URI, a long toast is shown instead. The dialog is
                    // dismissed in both cases.
                    Toast.makeText(activity, "Not Found", Toast.LENGTH_LONG).show();
                }
                dialog.dismiss();
                return;
        }
    }
}
