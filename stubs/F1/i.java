// Stand-in for an ad load error (no network, no real SDK).
package F1;

import com.google.android.gms.internal.ads.ac;

/**
 * An ad load error; its message is in c.
 */
public final class i extends ac {

    public i(String message) {
        super(message);
    }
}
