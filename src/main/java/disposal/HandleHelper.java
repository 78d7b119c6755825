package disposal;

import disposables.Handle;
import disposables.HandleSlot;

/**
 * Puts handles into slots.
 */
public final class HandleHelper {

    private HandleHelper() {
    }

    /** Stores the handle in the slot; if the slot was disposed already, disposes it and returns false. */
    public static boolean replace(HandleSlot slot, Handle handle) {
        synchronized (slot) {
            if (slot.disposed) {
                if (handle != null) {
                    handle.dispose();
                }
                return false;
            }
            slot.handle = handle;
            return true;
        }
    }
}
