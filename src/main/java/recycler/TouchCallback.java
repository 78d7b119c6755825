package recycler;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemTouchHelper callback for rows that are dragged up and down to reorder the adapter's items;
 * nothing is swiped. When a row is let go, clearView(ItemHolder) puts it back.
 */
public abstract class TouchCallback extends ItemTouchHelper.Callback {
    /** START and END of the idle, swipe and drag bytes. */
    private static final int RELATIVE_FLAGS = 0x303030;
    private static final int START_FLAGS = 0x101010;

    /** Written -1 (not yet measured) by SwipeCallback; the library measures its own. */
    public int cachedMaxScrollSpeed;

    /** Restores a row that is no longer dragged. */
    public abstract void clearView(ItemHolder holder);

    /**
     * Turns START and END into LEFT and RIGHT for the layout direction; other flags stay.
     */
    public static int resolveDirection(int flags, int layoutDirection) {
        int relative = flags & RELATIVE_FLAGS;
        if (relative == 0) return flags;
        flags &= ~relative;
        if (layoutDirection == View.LAYOUT_DIRECTION_LTR) return flags | relative >> 2;
        // Right to left, START (16) is RIGHT (8) and END (32) is LEFT (4).
        return flags | (relative & START_FLAGS) >> 1 | (relative & ~START_FLAGS) >> 3;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    /** Not reached: the movement flags enable no swipe. */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The hook does what the library's clearView does (elevation and translation), so the
        // library's is not called as well.
        clearView((ItemHolder) viewHolder);
    }
}
