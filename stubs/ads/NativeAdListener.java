// Stand-in for the ads SDK's native ad listener (no network, no real SDK).
package ads;

import adsclient.NativeAd;

/**
 * Told when a native ad has loaded.
 */
public interface NativeAdListener {
    void onNativeAdLoaded(NativeAd ad);
}
