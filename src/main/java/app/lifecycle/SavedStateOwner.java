/*
 * A lifecycle owner that also supplies its saved-state registry.
 */
package app.lifecycle;

import androidx.lifecycle.LifecycleOwner;

import state.StateRegistry;

public interface SavedStateOwner extends LifecycleOwner {
    StateRegistry getRegistry();
}
