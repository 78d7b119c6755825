/*
 * Robolectric tests that judge LifecycleHandler's kinds by their effects. The test object is its
 * own SavedStateOwner and Recreatable, so the handler reads its registry and lifecycle, and
 * recreations are reported through onRecreated into the static recreated field. Kind 0 restores
 * the listed classes on ON_CREATE, and kind 2 merges a registry bundle into a
 * SavedStateHandlesProvider. Kinds 3 and 4 clear input-method views or cancel pending input on a
 * root view.
 */
package app.lifecycle;

import static org.junit.Assert.*;
import static androidx.lifecycle.Lifecycle.Event.*;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleRegistry;

import host.ViewHost;
import kotlin.LazyKt;
import state.SavedStateHandlesProvider;
import state.SavedStateHandlesViewModel;
import state.StateRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LifecycleHandlerTest implements SavedStateOwner, Recreatable {
    static SavedStateOwner recreated;
    final LifecycleRegistry life = new LifecycleRegistry(this);
    final StateRegistry registry = new StateRegistry(new Bundle());

    public LifecycleRegistry getLifecycle() {
        return life;
    }

    public StateRegistry getRegistry() {
        return registry;
    }

    public void onRecreated(SavedStateOwner owner) {
        recreated = owner;
    }

    /**
     * Builds the Restarter bundle that the handler reads on ON_CREATE. With no names the class
     * list is stored as null, which the first test expects to fail with IllegalStateException.
     */
    private void restart(String... names) {
        Bundle state = new Bundle();
        state.putStringArrayList("classes_to_restore", names.length == 0 ? null : new ArrayList<>(List.of(names)));
        registry.restoredState = new Bundle();
        registry.restoredState.putBundle("androidx.savedstate.Restarter", state);
        new LifecycleHandler(this).onStateChanged(this, ON_CREATE);
    }

    @Test
    public void kind0RecreatesListedClasses() {
        assertThrows(IllegalStateException.class, () -> restart());
        assertEquals("Class no.Such wasn't found", assertThrows(RuntimeException.class, () -> restart("no.Such")).getMessage());
        // This test class is listed, so the handler is expected to make a new instance whose
        // onRecreated stores this owner in the static field.
        restart(getClass().getName());
        assertSame(this, recreated);
        // nothing left to restore
        life.addObserver(new LifecycleHandler(this));
        life.handleLifecycleEvent(ON_CREATE);
        // The handler is expected to remove itself from the lifecycle after ON_CREATE, leaving no
        // observers.
        assertEquals(0, life.getObserverCount());
    }

    @Test
    public void kind2MergesRestoredHandlesOnce() {
        Bundle state = new Bundle();
        state.putString("k", "new");
        registry.restoredState.putBundle("androidx.lifecycle.internal.SavedStateHandlesProvider", state);
        SavedStateHandlesProvider provider = new SavedStateHandlesProvider(registry, LazyKt.lazyOf(new SavedStateHandlesViewModel()));
        provider.restoredState = new Bundle();
        provider.restoredState.putString("e", "early");
        provider.restoredState.putString("k", "old");
        LifecycleHandler handler = new LifecycleHandler(provider, 2);
        handler.onStateChanged(this, ON_CREATE);
        // Entries from the registry bundle overwrite same-named ones already held ("k" becomes
        // "new"), while the others stay ("e").
        assertEquals("early new", provider.restoredState.getString("e") + " " + provider.restoredState.getString("k"));
        Bundle merged = provider.restoredState;
        // A second ON_CREATE must not merge again, so the provider keeps the same bundle object.
        handler.onStateChanged(this, ON_CREATE);
        assertSame(merged, provider.restoredState);
    }

    @Test
    public void kind3And4ClearInputOnDestroyAndStop() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Object imm = activity.getSystemService("input_method");
        // Both fields are set by reflection so there are input-method references to clear;
        // ON_DESTROY is then expected to clear mNextServedView.
        ReflectionHelpers.setField(imm, "mServedView", new View(activity));
        ReflectionHelpers.setField(imm, "mNextServedView", new View(activity));
        new LifecycleHandler(activity, 3).onStateChanged(null, ON_DESTROY);
        assertNull(ReflectionHelpers.getField(imm, "mNextServedView"));
        // built with no activity, it cleans up for the activity it observes
        ComponentActivity owner = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        imm = owner.getSystemService("input_method");
        ReflectionHelpers.setField(imm, "mServedView", new View(owner));
        ReflectionHelpers.setField(imm, "mNextServedView", new View(owner));
        new LifecycleHandler().onStateChanged(owner, ON_DESTROY);
        assertNull(ReflectionHelpers.getField(imm, "mNextServedView"));

        int[] cancels = new int[1];
        View root = new View(activity) {
            public void onCancelPendingInputEvents() {
                super.onCancelPendingInputEvents();
                cancels[0]++;
            }
        };
        new LifecycleHandler(new ViewHost(root), 4).onStateChanged(null, ON_STOP);
        // A host with no root view must be skipped without error, so only the first ON_STOP counts
        // a cancel.
        new LifecycleHandler(new ViewHost(null), 4).onStateChanged(null, ON_STOP);
        assertEquals(1, cancels[0]);
    }
}
