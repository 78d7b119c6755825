/*
 * Invokes the given action at once on the calling thread; the context is not used.
 */
package launch;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * Runs a list row's action.
 */
public final class ActionLauncher {

    private ActionLauncher() {
    }

    public static void launch(Function0 action, Context context) {
        action.invoke();
    }
}
