/*
 * Maps an options-menu choice on a PDF row to a PdfActionLambda action: rename gives 1, share
 * gives 2 and info gives 3. The action is then started through ActionLauncher with the holder's
 * context.
 */
package ui.pdflist;

import android.content.Context;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.ui.PdfInfo;

import com.prilaria.scanner.pdf.creator.reader.R;

import launch.ActionLauncher;

import checks.NullChecks;

public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final PdfViewHolder holder;
    public final PdfInfo pdf;

    public MenuItemClickListener(PdfViewHolder pdfViewHolder, PdfInfo pdfInfo) {
        this.holder = pdfViewHolder;
        this.pdf = pdfInfo;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        PdfActionLambda pdfActionLambda;
        PdfViewHolder holder = this.holder;
        NullChecks.checkParameter(holder, "this$0");
        PdfInfo pdf = this.pdf;
        NullChecks.checkParameter(pdf, "$pdf");
        int itemId = menuItem.getItemId();
        Context context = holder.context;
        if (itemId == R.id.rename_doc) {
            pdfActionLambda = new PdfActionLambda(holder, pdf, 1);
        } else if (itemId == R.id.pdf_share) {
            pdfActionLambda = new PdfActionLambda(holder, pdf, 2);
        } else {
            if (itemId != R.id.info_item) {
                // An unknown item id starts nothing but still returns true, which marks the click
                // as handled.
                return true;
            }
            pdfActionLambda = new PdfActionLambda(holder, pdf, 3);
        }
        ActionLauncher.launch(pdfActionLambda, context);
        return true;
    }
}
