// Stand-in for an ad error (no network, no real SDK).
package com.google.android.gms.internal.ads;

/**
 * An ad error with its message in c.
 */
public class ac {
    public final String c;

    public ac(String message) {
        this.c = message;
    }
}
