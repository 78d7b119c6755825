package launch;

import android.content.Context;

import functions.NullaryFunction;

/**
 * Runs a list row's action.
 */
public final class ActionLauncher {

    private ActionLauncher() {
    }

    public static void launch(NullaryFunction action, Context context) {
        action.run();
    }
}
