package runtime;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Asks for runtime permissions with the request code the screens answer in
 * onRequestPermissionsResult.
 */
public final class PermissionRequester {
    public static void request(Activity activity, String[] permissions) {
        // 3 must equal the code the screens check in onRequestPermissionsResult. Otherwise their
        // results go unanswered.
        ActivityCompat.requestPermissions(activity, permissions, 3);
    }
}
