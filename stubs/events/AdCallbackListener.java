// Stand-in for the ads sample's show-complete listener (no network, no real SDK).
package events;

import listener.AdShowListener;

/**
 * The listener passed along when an app open ad is shown.
 */
public final class AdCallbackListener implements AdShowListener {
    public final int kind;

    public AdCallbackListener(int kind) {
        this.kind = kind;
    }
}
