// Stand-in for a store-review completion listener (no network, no real store).
package tasks;

/**
 * Told when a review request has finished.
 */
public interface CompletionListener {
    void onAdRequestComplete(ResultTask task);
}
