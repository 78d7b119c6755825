package app.ui;

import checks.NullChecks;

import android.util.Log;

import com.google.android.gms.internal.ads.Z5;

import java.util.Date;

/**
 * Load callback that records the result on the shared manager so later loadAd calls see it.
 */
public final class AdLoadCallback extends H1.a_2 {
    public final AppOpenAdManager cache;

    public AdLoadCallback(AppOpenAdManager appOpenAdManager) {
        this.cache = appOpenAdManager;
    }

    @Override
    public final void b(F1.i loadAdError) {
        // Cleared on failure so the next loadAd call may retry.
        this.cache.isLoading = false;
        Log.d("MyApplication", "onAdFailedToLoad: " + ((String) loadAdError.c));
    }

    @Override
    public final void d(Object obj) {
        Z5 ad = (Z5) obj;
        NullChecks.checkParameter(ad, "ad");
        AppOpenAdManager appOpenAdManager = this.cache;
        appOpenAdManager.appOpenAd = ad;
        appOpenAdManager.isLoading = false;
        // Load time in milliseconds; loadAd compares it against a four hour window.
        appOpenAdManager.loadTime = new Date().getTime();
        Log.d("MyApplication", "onAdLoaded.");
    }
}
