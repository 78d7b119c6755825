// Stand-in for the app open ad loader (no network, no real SDK).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;

import F1.i;
import H1.a_2;

/**
 * Answers a load on the main thread: an ad for an ad unit id, an error without one.
 */
public final class i6 implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final Object request;
    public final int orientation;
    public final a_2 callback;

    public i6(Context context, String adUnitId, Object request, int orientation, a_2 callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.orientation = orientation;
        this.callback = callback;
    }

    public void a() {
        new Handler(context.getMainLooper()).post(this);
    }

    @Override
    public void run() {
        if (adUnitId == null || adUnitId.isEmpty()) {
            callback.b(new i("Invalid ad unit id."));
        } else {
            callback.d(new Z5());
        }
    }
}
