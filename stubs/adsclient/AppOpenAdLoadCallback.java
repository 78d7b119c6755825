// Stand-in for the app open ad load callback (no network, no real SDK).
package adsclient;

/**
 * Told when an app open ad fails to load or loads.
 */
public abstract class AppOpenAdLoadCallback {

    public abstract void onAdFailedToLoad(LoadAdError loadAdError);

    public abstract void onAdLoaded(AppOpenAd ad);
}
