// Stand-in for the ads SDK's flag registry (no network, no real SDK).
package adsclient;

import android.content.Context;

/**
 * Names the client flags and fills in their defaults: init and load may run on a background
 * thread when the matching AdsSwitch is on too.
 */
public final class ClientFlags {
    public static final String INIT_ON_BACKGROUND = "init_on_background";
    public static final String LOAD_ON_BACKGROUND = "load_on_background";

    private ClientFlags() {
    }

    public static void initialize(Context context) {
        AdsFlags.Store store = AdsFlags.instance.store;
        synchronized (store) {
            store.values.putIfAbsent(INIT_ON_BACKGROUND, Boolean.TRUE);
            store.values.putIfAbsent(LOAD_ON_BACKGROUND, Boolean.TRUE);
        }
    }
}
