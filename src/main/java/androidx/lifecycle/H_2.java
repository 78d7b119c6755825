package androidx.lifecycle;

import android.os.Bundle;

import kotlin.Lazy;

import state.StateRegistry;

/**
 * Provides saved-state handles: a is the registry the state is restored from, b whether it has
 * been restored, c the restored state and d the view model that holds the handles.
 */
public final class H_2 {
    public final StateRegistry a;
    public boolean b;
    public Bundle c;
    public final Lazy<I_2> d;

    public H_2(StateRegistry a, Lazy<I_2> d) {
        this.a = a;
        this.d = d;
    }
}
