// Stand-in for the main-thread precondition of the ads SDK (no network, no real SDK).
package i2;

import android.os.Looper;

/**
 * Fails with the given message when not called on the main thread.
 */
public final class x_2 {

    private x_2() {
    }

    public static void b(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
