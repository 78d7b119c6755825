// Stand-in for the ads SDK's init-complete callback (no network, no real SDK).
package adsclient;

import callbacks.InitCompleteListener;

import java.util.ArrayList;

/**
 * Marks the settings initialized and calls every queued listener once.
 */
public final class InitCallback {
    public final int kind;
    public final MobileAdsSettings settings;

    public InitCallback(MobileAdsSettings settings, int kind) {
        this.settings = settings;
        this.kind = kind;
    }

    public void onInitialized(Object status) {
        ArrayList<InitCompleteListener> waiting;
        synchronized (settings.lock) {
            settings.status = status;
            settings.initializing = false;
            settings.initialized = true;
            waiting = new ArrayList<>(settings.listeners);
            settings.listeners.clear();
        }
        for (InitCompleteListener listener : waiting) {
            listener.onInitializationComplete(status);
        }
    }
}
