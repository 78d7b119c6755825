package common;

import app.pool.PoolReset;

/**
 * The reset that leaves a released object as it is.
 */
public final class IndexedCallback implements PoolReset {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void reset(Object object) {
    }
}
