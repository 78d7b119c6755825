package recycler;

import android.view.VelocityTracker;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemTouchHelper that exposes its callback and list, and starts a drag through select.
 */
public final class TouchHelper extends ItemTouchHelper {
    public final TouchCallback callback;
    public RecyclerView recyclerView;
    public VelocityTracker velocityTracker;
    public float dx;
    public float dy;

    public TouchHelper(TouchCallback callback) {
        super(callback);
        this.callback = callback;
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        // The library attaches first, and the list is recorded only after that. Passing null
        // detaches.
        super.attachToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /**
     * Action state 2 (ACTION_STATE_DRAG) starts dragging the holder; the library keeps its own
     * velocity tracker and offsets for it.
     */
    public void select(ItemHolder holder, int actionState) {
        // Any other action state, such as idle or swipe, does nothing here.
        if (actionState == ACTION_STATE_DRAG) startDrag(holder);
    }
}
