package recycler;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemTouchHelper callback for rows that are dragged up and down to reorder the adapter's items;
 * nothing is swiped. When a row is let go, clearView(ItemHolder) puts it back.
 */
public abstract class TouchCallback extends ItemTouchHelper.Callback {
    /** Written -1 (not yet measured) by SwipeCallback; the library measures its own. */
    public int cachedMaxScrollSpeed;

    /** Restores a row that is no longer dragged. */
    public abstract void clearView(ItemHolder holder);

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag flags are up and down and swipe flags are 0, so rows only move vertically and never
        // swipe away.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    /** Not reached: the movement flags enable no swipe. */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    /**
     * Only ItemHolder rows may use this callback. Any other holder fails the cast with a
     * ClassCastException.
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The hook does what the library's clearView does (elevation and translation), so the
        // library's is not called as well.
        clearView((ItemHolder) viewHolder);
    }
}
