package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter whose holders are ViewHolderBase rows.
 */
public abstract class AdapterBase extends RecyclerView.Adapter<ViewHolderBase> {
}
