// Stand-in for an ad load error (no network, no real SDK).
package adsclient;

/**
 * An error that kept an ad from loading.
 */
public final class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}
