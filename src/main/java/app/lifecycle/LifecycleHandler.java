/*
 * Observes lifecycle events and runs one behavior picked by kind when the handler is built, with
 * target holding the object that behavior works on. Kind 0 waits for ON_CREATE, detaches itself
 * and recreates each class listed in restored state. Kind 2 detaches the same way and merges
 * restored state into a provider once. Kind 3, on ON_DESTROY, reaches into InputMethodManager by
 * reflection to clear a reference tied to a detached view. Kinds outside 0 to 3 cancel pending
 * input events on ON_STOP. The reflected fields and their lookup status are static, so all kind-3
 * handlers share one lookup.
 */
package app.lifecycle;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import host.ViewHost;
import state.SavedStateHandlesProvider;
import state.SavedStateHandlesViewModel;
import text.Strings;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class LifecycleHandler implements LifecycleEventObserver {
    /**
     * Lookup status shared by all instances: 0 means not tried, 1 means all three fields were
     * found and made accessible, and 2 means tried and failed. It is set to 2 before the lookup
     * and raised to 1 only after all three succeed, so a missing field leaves it at 2 and the
     * lookup is never retried.
     */
    public static int fixState;
    /**
     * Filled by the first kind-3 ON_DESTROY and reused after that; these fields are read only when
     * fixState is 1.
     */
    public static Field handlerField;
    public static Field servedViewField;
    public static Field nextServedViewField;
    /**
     * Picks the branch in onStateChanged and stays fixed for the life of the handler.
     */
    public final int kind;
    /**
     * The object each branch casts and uses: a SavedStateOwner for kind 0, a
     * SavedStateHandlesProvider for kind 2, an Activity or null for kind 3, and a ViewHost for
     * kinds outside 0 to 3.
     */
    public Object target;

    /**
     * Kind 3 with no target, so the observed lifecycle owner is cast to Activity instead.
     */
    public LifecycleHandler() {
        this.kind = 3;
    }

    public LifecycleHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public LifecycleHandler(SavedStateOwner owner) {
        this.kind = 0;
        this.target = owner;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // This runs once. The first event must be ON_CREATE, and the observer removes itself
            // before any state is read.
            case 0:
                if (event != Lifecycle.Event.ON_CREATE) {
                    throw new AssertionError("Next event must be ON_CREATE");
                }
                source.getLifecycle().removeObserver(this);
                String str = "androidx.savedstate.Restarter";
                // A null bundle means nothing was saved under this key, and the branch returns
                // without recreating anything.
                Bundle restored = ((SavedStateOwner) obj).getRegistry().consumeRestoredState(str);
                if (restored != null) {
                    // A bundle that is present but has no list is an error, unlike a bundle that
                    // is missing.
                    ArrayList<String> stringArrayList = restored.getStringArrayList("classes_to_restore");
                    if (stringArrayList == null) {
                        throw new IllegalStateException("Bundle with restored state for the component \"androidx.savedstate.Restarter\" must contain list of strings by the key \"classes_to_restore\"");
                    }
                    Iterator<String> it = stringArrayList.iterator();
                    while (it.hasNext()) {
                        String next = it.next();
                        Class<? extends Recreatable> asSubclass;
                        try {
                            // Passing false loads the class without running its static
                            // initializers. asSubclass throws ClassCastException, which is not
                            // caught here, if the class does not implement Recreatable.
                            asSubclass = Class.forName(next, false, LifecycleHandler.class.getClassLoader()).asSubclass(Recreatable.class);
                        } catch (ClassNotFoundException e) {
                            throw new RuntimeException(Strings.surround("Class ", next, " wasn't found"), e);
                        }
                        Constructor<? extends Recreatable> declaredConstructor;
                        try {
                            // A null parameter-type array selects the no-argument constructor;
                            // setAccessible below lets a private one be used.
                            declaredConstructor = asSubclass.getDeclaredConstructor((Class<?>[]) null);
                        } catch (NoSuchMethodException e2) {
                            throw new IllegalStateException("Class " + asSubclass.getSimpleName() + " must have default constructor in order to be automatically recreated", e2);
                        }
                        declaredConstructor.setAccessible(true);
                        try {
                            // Any exception from construction or the calls after it is wrapped
                            // with the class name and ends the loop, so classes later in the list
                            // are not recreated.
                            Object newInstance = declaredConstructor.newInstance((Object[]) null);
                            Strings.handleInstance(newInstance);
                            ((Recreatable) newInstance).onRecreated((SavedStateOwner) obj);
                        } catch (Exception e3) {
                            throw new RuntimeException(Strings.concat("Failed to instantiate ", next), e3);
                        }
                    }
                }
                return;
            case 1:
                new HashMap();
                for (GeneratedAdapter adapter : (GeneratedAdapter[]) obj) {
                    throw null;
                }
                for (GeneratedAdapter adapter2 : (GeneratedAdapter[]) obj) {
                    throw null;
                }
                return;
            case 2:
                if (event != Lifecycle.Event.ON_CREATE) {
                    throw new IllegalStateException(("Next event must be ON_CREATE, it was " + event).toString());
                }
                // This is the same one-shot pattern as kind 0: the observer detaches on the first
                // event, which must be ON_CREATE.
                source.getLifecycle().removeObserver(this);
                SavedStateHandlesProvider provider = (SavedStateHandlesProvider) obj;
                // The merge runs only while provider.restored is false and then sets it true, so it
                // happens once.
                if (!provider.restored) {
                    // Either source may be null; if both are null, the provider ends up with an
                    // empty bundle rather than null.
                    Bundle restoredState = provider.registry.consumeRestoredState("androidx.lifecycle.internal.SavedStateHandlesProvider");
                    Bundle bundle = new Bundle();
                    Bundle previous = provider.restoredState;
                    // Earlier values from provider.restoredState are copied first, so restored entries with
                    // the same key overwrite them.
                    if (previous != null) {
                        bundle.putAll(previous);
                    }
                    if (restoredState != null) {
                        bundle.putAll(restoredState);
                    }
                    provider.restoredState = bundle;
                    provider.restored = true;
                    SavedStateHandlesViewModel viewModel = provider.viewModel.getValue();
                }
                return;
            case 3:
                // Drops the input method manager's pending reference to a served view that is no longer attached
                if (event == Lifecycle.Event.ON_DESTROY) {
                    if (fixState == 0) {
                        try {
                            fixState = 2;
                            // Any missing field throws NoSuchFieldException; the catch then leaves
                            // fixState at 2 and skips the remaining lookups.
                            servedViewField = InputMethodManager.class.getDeclaredField("mServedView");
                            servedViewField.setAccessible(true);
                            nextServedViewField = InputMethodManager.class.getDeclaredField("mNextServedView");
                            nextServedViewField.setAccessible(true);
                            handlerField = InputMethodManager.class.getDeclaredField("mH");
                            handlerField.setAccessible(true);
                            fixState = 1;
                        } catch (NoSuchFieldException ignored) {
                        }
                    }
                    if (fixState == 1) {
                        // "input_method" is the Context.INPUT_METHOD_SERVICE name. Built with no
                        // activity, the handler serves the activity it observes.
                        InputMethodManager inputMethodManager = (InputMethodManager) ((Activity) (obj != null ? obj : source)).getSystemService("input_method");
                        Object lock;
                        try {
                            // The manager's handler object serves as the lock below; a null
                            // handler or an access failure returns without changing anything.
                            lock = handlerField.get(inputMethodManager);
                            if (lock == null) {
                                return;
                            }
                        } catch (IllegalAccessException ignored) {
                            return;
                        }
                        synchronized (lock) {
                            View view;
                            try {
                                view = (View) servedViewField.get(inputMethodManager);
                            } catch (IllegalAccessException | ClassCastException ignored) {
                                return;
                            }
                            // Only a served view that exists and is detached from its window is
                            // handled; in every other case nothing is cleared.
                            if (view == null || view.isAttachedToWindow()) {
                                return;
                            }
                            try {
                                nextServedViewField.set(inputMethodManager, null);
                            } catch (IllegalAccessException ignored) {
                                return;
                            }
                        }
                        inputMethodManager.isActive();
                    }
                    return;
                }
                return;
            default:
                // Only ON_STOP acts, and a ViewHost that has no root view yet is skipped.
                if (event == Lifecycle.Event.ON_STOP) {
                    View view2 = ((ViewHost) obj).rootView;
                    if (view2 != null) {
                        view2.cancelPendingInputEvents();
                    }
                    return;
                }
                return;
        }
    }
}
