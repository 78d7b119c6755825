// Stand-in for the ads SDK's boolean switches (no network, no real SDK).
package adsclient;

/**
 * A boolean switch; initOnBackground, initOnFallback and loadOnBackground are off, so init and
 * load run on the calling thread.
 */
public final class AdsSwitch {
    public static final AdsSwitch initOnBackground = new AdsSwitch();
    public static final AdsSwitch initOnFallback = new AdsSwitch();
    public static final AdsSwitch loadOnBackground = new AdsSwitch();
    public Boolean value = Boolean.FALSE;

    public Object get() {
        return value;
    }
}
