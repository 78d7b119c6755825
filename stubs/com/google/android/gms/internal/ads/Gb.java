// Stand-in for a native ad (no network, no real SDK).
package com.google.android.gms.internal.ads;

/**
 * A native ad's texts.
 */
public final class Gb {
    public final String headline;
    public final String body;

    public Gb(String headline, String body) {
        this.headline = headline;
        this.body = body;
    }
}
