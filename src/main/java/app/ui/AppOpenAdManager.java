/*
 * Keeps at most one app-open ad with its load time and its loading and showing flags, and starts a
 * new load only when none is in flight and no fresh ad is cached. AdLoadCallback fills these
 * fields when a load ends, and FullScreenAdCallback clears the ad and calls loadAd again after the
 * ad is dismissed or fails to show.
 */
package app.ui;

import adsclient.AdRequest;
import adsclient.AdRequestBuilder;
import adsclient.AdsFlags;
import adsclient.AdsSwitch;
import adsclient.AppOpenAd;
import adsclient.AppOpenAdLoader;
import adsclient.BackgroundAdLoad;
import adsclient.ClientFlags;

import adsutil.AdsExecutors;
import adsutil.MainThreadCheck;

import checks.NullChecks;

import android.content.Context;

import java.util.Date;

public final class AppOpenAdManager {
    public AppOpenAd appOpenAd;
    public boolean isLoading;
    public boolean isShowing;
    public long loadTime;

    public final void loadAd(Context context) {
        NullChecks.checkParameter(context, "context");
        // Stops duplicate requests while a load is pending; AdLoadCallback clears the flag.
        if (this.isLoading) {
            return;
        }
        // A cached ad is reused until it is four hours old.
        if (this.appOpenAd != null) {
            // Example: an ad loaded 3 hours ago gives 10,800,000 ms, below the limit, so no
            // request is made; at 5 hours a new load starts.
            if (new Date().getTime() - this.loadTime < 14400000L) {
                return;
            }
        }
        // Set before dispatch, so a second call during the asynchronous load returns early.
        this.isLoading = true;
        AdRequest adRequest = new AdRequest(new AdRequestBuilder(3));
        AdLoadCallback adLoadCallback = new AdLoadCallback(this);
        MainThreadCheck.check("#008 Must be called on the main UI thread.");
        ClientFlags.initialize(context);
        // The load goes to the background executor only when both the switch and the client flag
        // are true; otherwise the loader runs directly from this call.
        if (((Boolean) AdsSwitch.loadOnBackground.get()).booleanValue() && ((Boolean) AdsFlags.instance.store.get(ClientFlags.LOAD_ON_BACKGROUND)).booleanValue()) {
            AdsExecutors.backgroundExecutor.execute(new BackgroundAdLoad(context, adRequest, adLoadCallback));
        } else {
            new AppOpenAdLoader(context, "ca-app-pub-0000000000000000/0000000000", adRequest.builder, 3, adLoadCallback).load();
        }
    }

}
