// Stand-in for the ads SDK's logger (no network, no real SDK).
package adsutil;

import android.util.Log;

/**
 * Writes the SDK's messages to the Android log under the tag "Ads".
 */
public final class AdsLog {

    private AdsLog() {
    }

    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
