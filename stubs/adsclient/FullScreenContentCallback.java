// Stand-in for the full screen content callback (no network, no real SDK).
package adsclient;

/**
 * Told when a full screen ad is dismissed, fails to show or is shown.
 */
public abstract class FullScreenContentCallback {

    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent(AdError adError);

    public abstract void onAdShowedFullScreenContent();
}
