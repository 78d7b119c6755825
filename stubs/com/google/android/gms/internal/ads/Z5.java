// Stand-in for an app open ad (no network, no real SDK).
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import F1.q_2;

/**
 * An app open ad that can be shown once: showing reports shown at once and dismissed on the next
 * main-thread turn; a second show reports a failure.
 */
public final class Z5 implements Runnable {
    public final Content b = new Content();
    public boolean shown;

    /** Holds the full screen callback. */
    public static final class Content {
        public q_2 k;
    }

    public void b(Activity activity) {
        if (shown) {
            b.k.c(new ac("The ad has already been shown."));
            return;
        }
        shown = true;
        b.k.e();
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public void run() {
        b.k.a();
    }
}
