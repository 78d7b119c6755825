// Stand-in for a store-review callback type (no network, no real store).
package callbacks;

/**
 * Marker for listeners of a review request.
 */
public interface RequestCallback {
}
