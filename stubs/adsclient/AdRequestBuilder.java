// Stand-in for the ad request builder (no network, no real SDK).
package adsclient;

/**
 * Builds an ad request.
 */
public final class AdRequestBuilder {
    public final int kind;

    public AdRequestBuilder(int kind) {
        this.kind = kind;
    }
}
