// Stand-in for the ads SDK's boolean switches (no network, no real SDK).
package com.google.android.gms.internal.ads;

/**
 * A boolean switch; a (init on background), b (init on fallback) and d (load on background) are
 * off, so init and load run on the calling thread.
 */
public final class a8 {
    public static final a8 a = new a8();
    public static final a8 b = new a8();
    public static final a8 d = new a8();
    public Boolean value = Boolean.FALSE;

    public Object t() {
        return value;
    }
}
