/*
 * Row holder whose binding the adapter fills in right after construction.
 */
package app.scan;

import android.view.View;

import app.pool.PooledFactory;

import recycler.ItemHolder;

public final class ScanViewHolder extends ItemHolder {

    public PooledFactory binding;

    public ScanViewHolder(View view) {
        super(view);
    }
}
