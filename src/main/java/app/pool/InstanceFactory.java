package app.pool;

/**
 * Makes a new object when the pool has none to hand out.
 */
public interface InstanceFactory {
    /**
     * Called only when the pool has nothing to hand out, so each call returns a new object.
     */
    Object create();
}
