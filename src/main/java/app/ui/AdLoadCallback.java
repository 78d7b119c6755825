/*
 * Receives the outcome of an app-open ad load and writes it into the shared AppOpenAdManager
 * fields. It clears the loading flag on success and on failure, so a later loadAd call can start a
 * new request.
 */
package app.ui;

import adsclient.AppOpenAd;
import adsclient.AppOpenAdLoadCallback;
import adsclient.LoadAdError;

import checks.NullChecks;

import android.util.Log;

import java.util.Date;

public final class AdLoadCallback extends AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;

    public AdLoadCallback(AppOpenAdManager appOpenAdManager) {
        this.manager = appOpenAdManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.manager.isLoading = false;
        Log.d("MyApplication", "onAdFailedToLoad: " + loadAdError.message);
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        NullChecks.checkParameter(ad, "ad");
        AppOpenAdManager appOpenAdManager = this.manager;
        appOpenAdManager.appOpenAd = ad;
        appOpenAdManager.isLoading = false;
        // Epoch milliseconds; loadAd subtracts this from the current time to decide whether the
        // cached ad is still fresh.
        appOpenAdManager.loadTime = new Date().getTime();
        Log.d("MyApplication", "onAdLoaded.");
    }
}
