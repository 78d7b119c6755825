package app.lifecycle;

/**
 * A class that is made anew through its no-argument constructor when its owner is recreated, and
 * is then told so.
 */
public interface Recreatable {
    /**
     * Called after the no-argument constructor has made the new instance for the recreated owner.
     */
    void onRecreated(SavedStateOwner owner);
}
