/*
 * A lifecycle observer that holds a StateRegistry; onStateChanged has an empty body, so every
 * event is ignored.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import state.StateRegistry;

public final class ViewLifecycleObserver implements LifecycleEventObserver {
    public final StateRegistry owner;

    public ViewLifecycleObserver(StateRegistry registry) {
        this.owner = registry;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    }
}
