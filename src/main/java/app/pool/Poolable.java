/*
 * Pooled objects expose a ReleaseGuard so that the pool can mark them as released.
 */
package app.pool;

public interface Poolable {
    ReleaseGuard guard();
}
