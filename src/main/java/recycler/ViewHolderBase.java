package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView holder of one row view.
 */
public abstract class ViewHolderBase extends RecyclerView.ViewHolder {

    public ViewHolderBase(View view) {
        super(view);
    }
}
