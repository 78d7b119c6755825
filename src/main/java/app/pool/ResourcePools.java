/*
 * Builds pooled factories from a bounded pool of the given size and the caller's factory, and all
 * of them share one reset.
 */
package app.pool;

import common.EmptyReset;
import pools.BoundedPool;

public abstract class ResourcePools {
    public static final EmptyReset sharedReset = new EmptyReset(26);

    public static PooledFactory create(int size, InstanceFactory factory) {
        BoundedPool pool = new BoundedPool(size);
        EmptyReset after = sharedReset;
        return new PooledFactory(pool, factory, after);
    }
}
