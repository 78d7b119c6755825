// Stand-in for the ads SDK's flag registry (no network, no real SDK).
package com.google.android.gms.internal.ads;

import adsclient.AdsFlags;

import android.content.Context;

/**
 * Names the client flags and fills in their defaults: init and load may run on a background
 * thread when the matching a8 switch is on too.
 */
public final class B7 {
    public static final String ha = "init_on_background";
    public static final String ia = "load_on_background";

    private B7() {
    }

    public static void a(Context context) {
        AdsFlags.Store store = AdsFlags.instance.store;
        synchronized (store) {
            store.values.putIfAbsent(ha, Boolean.TRUE);
            store.values.putIfAbsent(ia, Boolean.TRUE);
        }
    }
}
