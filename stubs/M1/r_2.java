// Stand-in for the ads SDK's client flag lookup (no network, no real SDK).
package M1;

import adsclient.AdsFlags;

/**
 * Reaches the client flag store through d.c.
 */
public final class r_2 {
    public static final r_2 d = new r_2();
    public final AdsFlags.Store c = AdsFlags.instance.store;
}
