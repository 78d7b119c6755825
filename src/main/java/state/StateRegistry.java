package state;

import android.os.Bundle;

/**
 * Holds the state restored for a component, keyed by component name, and hands each entry out
 * once.
 */
public final class StateRegistry {
    public Bundle restoredState;

    public StateRegistry(Bundle restoredState) {
        this.restoredState = restoredState;
    }

    /** Returns the bundle saved under key and forgets it, or null when there is none. */
    public Bundle consumeRestoredState(String key) {
        // A registry that has no state left returns null for every key.
        if (restoredState == null) {
            return null;
        }
        Bundle result = restoredState.getBundle(key);
        restoredState.remove(key);
        // Once every entry has been handed out, the bundle is dropped, so later calls return null
        // at once.
        if (restoredState.isEmpty()) {
            restoredState = null;
        }
        return result;
    }
}
