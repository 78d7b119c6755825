package support;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Colour and permission calls that work on every API level.
 */
public final class ContextHelper {

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    /** 0 (PERMISSION_GRANTED) when the permission is held. */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
