// Stand-in for the ads SDK's initialization settings (no network, no real SDK).
package adsclient;

import android.content.Context;

import callbacks.InitCompleteListener;

import java.util.ArrayList;

/**
 * Process-wide ads initialization state: listeners wait in {@code listeners} until init completes.
 */
public final class MobileAdsSettings {
    private static MobileAdsSettings instance;

    public final Object lock = new Object();
    public final Object managerLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final ArrayList<InitCompleteListener> listeners = new ArrayList<>();
    public AdsManager manager;
    public Object status;

    public static synchronized MobileAdsSettings getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettings();
        }
        return instance;
    }

    public Object getStatus() {
        synchronized (lock) {
            return status;
        }
    }

    public void attachManager(Context context) {
        if (manager == null) {
            manager = new AdsManager();
        }
    }

    public void startInitialization(Context context) {
        manager.initialize();
    }
}
