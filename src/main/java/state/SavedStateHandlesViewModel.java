package state;

import androidx.lifecycle.ViewModel;

/**
 * The view model that keeps the saved-state handles.
 */
public final class SavedStateHandlesViewModel extends ViewModel {
}
