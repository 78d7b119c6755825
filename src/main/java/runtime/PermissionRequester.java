package runtime;

import android.app.Activity;

import support.ContextHelper;

/**
 * Asks for runtime permissions with the request code the screens answer in
 * onRequestPermissionsResult.
 */
public final class PermissionRequester {
    public static void request(Activity activity, String[] permissions) {
        ContextHelper.requestPermissions(activity, permissions, 3);
    }
}
