// Stand-in for the background app open ad load (no network, no real SDK).
package adsclient;

import android.content.Context;

/**
 * Runs the load off the main thread; it is given no ad unit id, so the loader answers with an
 * error.
 */
public final class BackgroundAdLoad implements Runnable {
    public final Context context;
    public final AdRequest request;
    public final AppOpenAdLoadCallback callback;

    public BackgroundAdLoad(Context context, AdRequest request, AppOpenAdLoadCallback callback) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new AppOpenAdLoader(context, null, request.builder, 3, callback).load();
    }
}
