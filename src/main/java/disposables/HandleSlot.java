package disposables;

/**
 * Holds the handle of the scheduled work, so that the work can be cancelled.
 */
public final class HandleSlot {
    public Handle handle;

    public void dispose() {
        // An empty slot has nothing to cancel.
        if (this.handle != null) {
            this.handle.dispose();
        }
    }
}
