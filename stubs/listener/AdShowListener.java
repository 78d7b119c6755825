// Stand-in for the ads sample's show-complete listener type (no network, no real SDK).
package listener;

/**
 * Type of the listener told about a shown app open ad.
 */
public interface AdShowListener {
}
