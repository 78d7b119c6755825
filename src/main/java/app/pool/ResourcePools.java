package app.pool;

import common.IndexedCallback;
import pools.BoundedPool;

public abstract class ResourcePools {
    /**
     * Every pool made by create shares this one reset callback.
     */
    public static final IndexedCallback sharedPool = new IndexedCallback(26);

    /**
     * size is the BoundedPool capacity. Misses are filled by factory.
     */
    public static PooledFactory create(int size, InstanceFactory factory) {
        BoundedPool pool = new BoundedPool(size);
        IndexedCallback after = sharedPool;
        return new PooledFactory(pool, factory, after);
    }
}
