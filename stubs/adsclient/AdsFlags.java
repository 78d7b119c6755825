// Stand-in for the ads SDK's client flag store (no network, no real SDK).
package adsclient;

import java.util.HashMap;

/**
 * Holds the client flags; ClientFlags.initialize fills in their defaults before they are read.
 */
public final class AdsFlags {
    public static final AdsFlags instance = new AdsFlags();
    public final Store store = new Store();

    /** Flag values by key. */
    public static final class Store {
        public final HashMap<Object, Object> values = new HashMap<>();

        public synchronized Object get(Object flag) {
            return values.get(flag);
        }
    }
}
