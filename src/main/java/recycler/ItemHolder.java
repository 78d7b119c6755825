package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView holder of one ItemsAdapter row.
 */
public abstract class ItemHolder extends RecyclerView.ViewHolder {

    /**
     * view must not be null, since RecyclerView.ViewHolder rejects a null item view.
     */
    public ItemHolder(View view) {
        super(view);
    }
}
