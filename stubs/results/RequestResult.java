// Stand-in for the store review's result (no network, no real store).
package results;

/**
 * What a successful review request returns; the stand-in request never succeeds.
 */
public final class RequestResult {
}
