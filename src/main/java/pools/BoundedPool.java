/*
 * Backs ObjectPool with the AndroidX synchronized pool, so acquire and release can be called from
 * several threads; once size objects are held, release returns false.
 */
package pools;

import androidx.core.util.Pools;

/**
 * A thread-safe pool that keeps at most size objects.
 */
public final class BoundedPool implements ObjectPool {
    public final Pools.SynchronizedPool<Object> pool;

    public BoundedPool(int size) {
        this.pool = new Pools.SynchronizedPool<>(size);
    }

    @Override
    public Object acquire() {
        return pool.acquire();
    }

    @Override
    public boolean release(Object object) {
        return pool.release(object);
    }
}
