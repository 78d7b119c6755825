// Stand-in for the ads SDK's initialization runnable (no network, no real SDK).
package adsclient;

import android.content.Context;

/**
 * Starts the initialization on the executor it runs on; kind 0 is the background, 1 the fallback
 * executor.
 */
public final class InitTask implements Runnable {
    public final int kind;
    public final MobileAdsSettings settings;
    public final Context context;

    public InitTask(MobileAdsSettings settings, Context context, int kind) {
        this.settings = settings;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        settings.startInitialization(context);
    }
}
