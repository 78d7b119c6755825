// Stand-in for the full screen content callback (no network, no real SDK).
package F1;

import com.google.android.gms.internal.ads.ac;

/**
 * Told when a full screen ad is dismissed (a), fails to show (c) or is shown (e).
 */
public abstract class q_2 {

    public abstract void a();

    public abstract void c(ac adError);

    public abstract void e();
}
