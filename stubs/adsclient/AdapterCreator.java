// Stand-in for the ads SDK's adapter creator (no network, no real SDK).
package adsclient;

/**
 * Creates mediation adapters; the stand-in has none.
 */
public final class AdapterCreator {
}
