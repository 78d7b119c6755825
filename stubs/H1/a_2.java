// Stand-in for the app open ad load callback (no network, no real SDK).
package H1;

/**
 * Told when an app open ad fails to load (b) or loads (d).
 */
public abstract class a_2 {

    public abstract void b(F1.i loadAdError);

    public abstract void d(Object ad);
}
