/*
 * Stores a handle in a slot, replacing any earlier handle, which replace does not dispose.
 */
package disposal;

import disposables.Handle;
import disposables.HandleSlot;

/**
 * Puts handles into slots.
 */
public final class HandleHelper {

    public static void replace(HandleSlot slot, Handle handle) {
        slot.handle = handle;
    }
}
