package androidx.lifecycle;

/**
 * The view model that keeps the saved-state handles.
 */
public final class I_2 extends ViewModel {
}
