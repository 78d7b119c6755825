/*
 * Touch callback that reorders scan rows by dragging and undoes a row's drag effects when the
 * gesture ends.
 */
package app.scan;

import androidx.core.view.ViewCompat;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import recycler.ItemHolder;
import recycler.TouchCallback;

public final class SwipeCallback extends TouchCallback {
    public final ScanAdapter adapter;

    public SwipeCallback(ScanAdapter adapter) {
        this.cachedMaxScrollSpeed = -1;
        this.adapter = adapter;
    }

    /** Moves the dragged row's page to the target's place; the pages between shift by one. */
    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // E.g. pages [A, B, C, D] moved from 0 to 2: removing A gives [B, C, D], and inserting it
        // at 2 gives [B, C, A, D].
        adapter.items.add(to, adapter.items.remove(from));
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public final void clearView(ItemHolder viewHolder) {
        View v = viewHolder.itemView;
        // The elevation saved under the helper's tag is restored only if it is a Float, and the
        // tag is cleared either way.
        Object tag = v.getTag(R.id.item_touch_helper_previous_elevation);
        if (tag instanceof Float) {
            float elevation = (Float) tag;
            ViewCompat.setElevation(v, elevation);
        }
        v.setTag(R.id.item_touch_helper_previous_elevation, null);
        v.setTranslationX(0.0f);
        v.setTranslationY(0.0f);
        // Translation is reset for every holder. Only scan rows get their background set, in opaque
        // white.
        if (!(viewHolder instanceof ScanViewHolder)) return;

        ScanViewHolder holder = (ScanViewHolder) viewHolder;
        adapter.getClass();
        LinearLayout layout = (LinearLayout) holder.binding.cache;
        layout.setBackgroundColor(Color.WHITE);
    }
}
