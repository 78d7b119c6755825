// Stand-in for a native ad (no network, no real SDK).
package adsclient;

/**
 * A native ad's texts.
 */
public final class NativeAd {
    public final String headline;
    public final String body;

    public NativeAd(String headline, String body) {
        this.headline = headline;
        this.body = body;
    }
}
