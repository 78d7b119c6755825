/*
 * Shows a list of PdfInfo rows in a recycler built on AdapterBase. onCreateViewHolder inflates
 * item_doc, checks that its required child views exist, and gives each PdfViewHolder the binding
 * plus the adapter's connection and context. onBindViewHolder then fills in the title and size and
 * attaches ItemClickListener instances for opening the file and for the options menu. The list is
 * held by reference and read on each count and each bind.
 */
package ui.pdflist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.PdfInfo;
import app.ui.RenameListener;

import bindings.ItemDocBinding;

import com.prilaria.scanner.pdf.creator.reader.R;

import checks.NullChecks;

import recycler.AdapterBase;
import recycler.ViewHolderBase;

import views.ViewFinder;

import java.util.List;

public final class PdfListAdapter extends AdapterBase {
    public final RenameListener connection;
    public final Context context;
    public final List items;

    /**
     * All three arguments are required and are checked for null before any field is set.
     */
    public PdfListAdapter(List items, RenameListener connection, Context context) {
        NullChecks.checkParameter(items, "list");
        NullChecks.checkParameter(connection, "connection");
        NullChecks.checkParameter(context, "context");
        this.items = items;
        this.connection = connection;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int i) {
        PdfViewHolder viewHolder = (PdfViewHolder) holder;
        // Each bind sets new listeners that carry this row's PdfInfo and replace those from the
        // holder's previous row, so a recycled view does not act on an old item.
        PdfInfo pdfInfo = (PdfInfo) items.get(i);
        NullChecks.checkParameter(pdfInfo, "pdf");
        ItemDocBinding itemBinding = viewHolder.binding;
        itemBinding.titleText.setText(pdfInfo.title);
        itemBinding.sizeText.setText(pdfInfo.size);
        itemBinding.rootLayout.setOnClickListener(new ItemClickListener(viewHolder, 0, pdfInfo));
        ImageView imageView = itemBinding.optionsIcon;
        // When the binding has no options icon, the row gets no menu listener.
        if (imageView != null) {
            imageView.setOnClickListener(new ItemClickListener(viewHolder, 1, pdfInfo));
        }
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup parent, int i) {
        PdfViewHolder pdfViewHolder;
        NullChecks.checkParameter(parent, "parent");
        // The view is inflated without attaching it to parent, because the recycler adds the view
        // itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doc, parent, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        int i2 = R.id.cropperImage;
        // i2 always holds the id being checked, so when a lookup returns null the exception below
        // names the first missing view. cropperImage only has to exist and is not passed to the
        // binding.
        if (((ImageView) ViewFinder.findChildView(inflate, R.id.cropperImage)) != null) {
            i2 = R.id.imageView3;
            ImageView imageView = (ImageView) ViewFinder.findChildView(inflate, R.id.imageView3);
            if (imageView != null) {
                i2 = R.id.textView8;
                TextView textView = (TextView) ViewFinder.findChildView(inflate, R.id.textView8);
                if (textView != null) {
                    i2 = R.id.textView9;
                    TextView textView2 = (TextView) ViewFinder.findChildView(inflate, R.id.textView9);
                    if (textView2 != null) {
                        ItemDocBinding itemBinding = new ItemDocBinding(constraintLayout, constraintLayout, imageView, textView, textView2);
                        RenameListener connection = this.connection;
                        NullChecks.checkParameter(connection, "connection");
                        Context context = this.context;
                        NullChecks.checkParameter(context, "context");
                        PdfViewHolder pdfViewHolder2 = new PdfViewHolder(constraintLayout);
                        // binding, connection and context are set right after construction. The
                        // click actions read them later, so they must be set before any click
                        // arrives.
                        pdfViewHolder2.binding = itemBinding;
                        pdfViewHolder2.connection = connection;
                        pdfViewHolder2.context = context;
                        pdfViewHolder = pdfViewHolder2;
                        return pdfViewHolder;
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
