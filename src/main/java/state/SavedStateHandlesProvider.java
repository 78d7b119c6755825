package state;

import android.os.Bundle;

import kotlin.Lazy;

/**
 * Provides saved-state handles: registry is where the state is restored from, restored whether it
 * has been, restoredState the restored state and viewModel the view model that holds the handles.
 */
public final class SavedStateHandlesProvider {
    public final StateRegistry registry;
    /**
     * restored starts false and restoredState starts null.
     */
    public boolean restored;
    public Bundle restoredState;
    public final Lazy<SavedStateHandlesViewModel> viewModel;

    public SavedStateHandlesProvider(StateRegistry registry, Lazy<SavedStateHandlesViewModel> viewModel) {
        this.registry = registry;
        this.viewModel = viewModel;
    }
}
