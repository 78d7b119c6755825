package common;

import app.pool.PoolReset;

/**
 * The reset that leaves a released object as it is.
 */
public final class EmptyReset implements PoolReset {
    /**
     * kind is stored only. reset ignores it.
     */
    public final int kind;

    public EmptyReset(int kind) {
        this.kind = kind;
    }

    /**
     * Does nothing, so a released object keeps its state.
     */
    @Override
    public void reset(Object object) {
    }
}
