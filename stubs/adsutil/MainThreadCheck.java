// Stand-in for the main-thread precondition of the ads SDK (no network, no real SDK).
package adsutil;

import android.os.Looper;

/**
 * Fails with the given message when not called on the main thread.
 */
public final class MainThreadCheck {

    private MainThreadCheck() {
    }

    public static void check(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
