package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter whose holders are ItemHolder rows.
 */
public abstract class ItemsAdapter extends RecyclerView.Adapter<ItemHolder> {
}
