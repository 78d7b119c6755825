// Stand-in for an app open ad (no network, no real SDK).
package adsclient;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * An app open ad that can be shown once: showing reports shown at once and dismissed on the next
 * main-thread turn; a second show reports a failure.
 */
public final class AppOpenAd implements Runnable {
    public final Content content = new Content();
    public boolean shown;

    /** Holds the full screen callback. */
    public static final class Content {
        public FullScreenContentCallback fullScreenContentCallback;
    }

    public void show(Activity activity) {
        if (shown) {
            content.fullScreenContentCallback.onAdFailedToShowFullScreenContent(new AdError("The ad has already been shown."));
            return;
        }
        shown = true;
        content.fullScreenContentCallback.onAdShowedFullScreenContent();
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public void run() {
        content.fullScreenContentCallback.onAdDismissedFullScreenContent();
    }
}
