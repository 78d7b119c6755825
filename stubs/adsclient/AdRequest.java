// Stand-in for an ad request (no network, no real SDK).
package adsclient;

/**
 * An ad request; builder is what the loader receives.
 */
public final class AdRequest {
    public final Object builder;

    public AdRequest(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
