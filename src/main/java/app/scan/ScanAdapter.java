/*
 * Lists scanned pages, and each row shows the page image and a drag handle. Rows are inflated from
 * item_scan with a PooledFactory binding that holds the root layout in cache, the image in measure
 * and the handle in delegate. Binding a row loads the image file with Glide and wires the handle
 * to start a reorder drag through the owner.
 */
package app.scan;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.pool.PooledFactory;

import recycler.ItemHolder;
import recycler.ItemsAdapter;
import views.ViewFinder;

public final class ScanAdapter extends ItemsAdapter {
    public final ArrayList items;
    public final ScanListOwner owner;

    public ScanAdapter(ArrayList items, ScanListOwner owner) {
        this.items = items;
        this.owner = owner;
        Log.d("Check", String.valueOf(items.size()));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(ItemHolder holder, int position) {
                ScanViewHolder h = (ScanViewHolder) holder;
                // Each entry is cast when bound, so every entry in items must be a ScannedPage.
                ScannedPage page = (ScannedPage) this.items.get(position);
                Context context = ((ImageView) h.binding.measure).getContext();
                String path = page.imagePath;
                PooledFactory views = h.binding;
                ImageView imageView = (ImageView) views.measure;
                Glide.with(context).load(path).centerCrop().into(imageView);
                ImageView imageView2 = (ImageView) views.delegate;
                // A fresh listener is attached each time a row is bound, and it replaces the one
                // from the row's previous position.
                ScanDragListener listener = new ScanDragListener(this, h);
                imageView2.setOnTouchListener(listener);
    }

    @Override
    public final ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scan, parent, false);
        // id tracks the lookup in progress, so the exception names whichever view is found missing
        // first.
        int id = R.id.pageImage;
        ImageView imageView1 = (ImageView) ViewFinder.findChildView(v, R.id.pageImage);
        if (imageView1 != null) {
            id = R.id.pageDragHandle;
            ImageView imageView2 = (ImageView) ViewFinder.findChildView(v, R.id.pageDragHandle);
            if (imageView2 != null) {
                LinearLayout root = (LinearLayout) v;
                PooledFactory binding = new PooledFactory(root, imageView1, imageView2);
                ScanViewHolder holder = new ScanViewHolder((LinearLayout) v);
                holder.binding = binding;
                return holder;
            }
        }
        String missing = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
