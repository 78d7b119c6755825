// Stand-in for the app open ad loader (no network, no real SDK).
package adsclient;

import android.content.Context;
import android.os.Handler;

/**
 * Answers a load on the main thread: an ad for an ad unit id, an error without one.
 */
public final class AppOpenAdLoader implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final Object request;
    public final int orientation;
    public final AppOpenAdLoadCallback callback;

    public AppOpenAdLoader(Context context, String adUnitId, Object request, int orientation, AppOpenAdLoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.orientation = orientation;
        this.callback = callback;
    }

    public void load() {
        new Handler(context.getMainLooper()).post(this);
    }

    @Override
    public void run() {
        if (adUnitId == null || adUnitId.isEmpty()) {
            callback.onAdFailedToLoad(new LoadAdError("Invalid ad unit id."));
        } else {
            callback.onAdLoaded(new AppOpenAd());
        }
    }
}
