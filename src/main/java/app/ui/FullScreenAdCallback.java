/*
 * Reacts to the lifecycle of a full-screen app-open ad. On dismissal or on a failure to show, it
 * drops the used ad, clears the showing flag and asks the manager to load a replacement, using the
 * stored activity as context; showing the ad only logs.
 */
package app.ui;

import adsclient.AdError;
import adsclient.FullScreenContentCallback;

import android.app.Activity;
import android.util.Log;

import listener.AdShowListener;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final AppOpenAdManager manager;
    public final AdShowListener helper;

    public FullScreenAdCallback(AppOpenAdManager appOpenAdManager, AdShowListener helper, Activity activity) {
        this.manager = appOpenAdManager;
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AppOpenAdManager appOpenAdManager = this.manager;
        // Clearing the ad first means loadAd finds no cached ad and does not skip on freshness,
        // though it still returns if a load is already pending.
        appOpenAdManager.appOpenAd = null;
        appOpenAdManager.isShowing = false;
        Log.d("MyApplication", "onAdDismissedFullScreenContent.");
        this.helper.getClass();
        appOpenAdManager.loadAd(this.activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        AppOpenAdManager appOpenAdManager = this.manager;
        appOpenAdManager.appOpenAd = null;
        appOpenAdManager.isShowing = false;
        Log.d("MyApplication", "onAdFailedToShowFullScreenContent: " + adError.message);
        this.helper.getClass();
        appOpenAdManager.loadAd(this.activity);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("MyApplication", "onAdShowedFullScreenContent.");
    }
}
