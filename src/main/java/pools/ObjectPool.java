package pools;

/**
 * A pool of reusable objects.
 */
public interface ObjectPool {
    /** Returns a pooled object, or null when the pool is empty. */
    Object acquire();

    /** Returns false when the pool is full and the object was not kept. */
    boolean release(Object object);
}
