// Stand-in for an ad error (no network, no real SDK).
package adsclient;

/**
 * An ad error and its message.
 */
public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}
