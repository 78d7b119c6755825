// Stand-in for the ads SDK's initialization-complete listener (no network, no real SDK).
package callbacks;

import adsutil.AdsLog;

/**
 * The app's listener for the end of ads initialization; it only logs.
 */
public final class InitCompleteListener {

    public void onInitializationComplete(Object status) {
        AdsLog.info("Initialization complete: " + status);
    }
}
