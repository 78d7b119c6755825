/*
 * Starts a reorder drag as soon as a row's handle is pressed, and does the touch helper's checks
 * and setup by hand. It always returns false, so the press still reaches the view.
 */
package app.scan;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.scanlibrary.ShowAllScans;

import recycler.ItemHolder;
import recycler.TouchCallback;
import recycler.TouchHelper;

public final class ScanDragListener implements View.OnTouchListener {
    public final ScanAdapter adapter;
    public final ScanViewHolder holder;

    public ScanDragListener(ScanAdapter adapter, ScanViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN) return false;

        TouchHelper helper = ((ShowAllScans) adapter.owner).touchHelper;
        TouchCallback callback = helper.callback;
        View rv = helper.recyclerView;
        ItemHolder vh = holder;

        callback.getClass();
        // Dragging is allowed only up and down, with no swipe; the 0xFF0000 mask tests the drag
        // part of the converted flags, and the drag is refused when that part is empty.
        int flags = callback.convertToAbsoluteDirection(TouchCallback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0), rv.getLayoutDirection());

        if ((flags & 0xFF0000) == 0) {
            Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
            return false;
        }
        if (vh.itemView.getParent() != helper.recyclerView) {
            Log.e("ItemTouchHelper", "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
            return false;
        }

        // Any earlier velocity tracker is recycled and the offsets are zeroed before the holder is
        // selected in drag state.
        VelocityTracker t = helper.velocityTracker;
        if (t != null) t.recycle();
        helper.velocityTracker = VelocityTracker.obtain();
        helper.dy = 0.0f;
        helper.dx = 0.0f;
        helper.select(vh, ItemTouchHelper.ACTION_STATE_DRAG);
        return false;
    }
}
