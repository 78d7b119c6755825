// Stand-in for the ads SDK's settings manager (no network, no real SDK).
package adsclient;

import android.os.RemoteException;

import java.util.Collections;

/**
 * Runs the initialization and reports it to the registered callback; there are no adapters.
 */
public final class AdsManager {
    public InitCallback initCallback;
    public AdapterCreator adapterCreator;

    public void registerInitCallback(InitCallback callback) throws RemoteException {
        this.initCallback = callback;
    }

    public void setAdapterCreator(AdapterCreator creator) throws RemoteException {
        this.adapterCreator = creator;
    }

    /** Completes at once with an empty map of adapter statuses. */
    public void initialize() {
        initCallback.onInitialized(Collections.emptyMap());
    }
}
