/*
 * Single callback that puts a pooled object back into a reusable state.
 */
package app.pool;

public interface PoolReset {
    void reset(Object object);
}
