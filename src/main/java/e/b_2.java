package e;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

/**
 * Permission request callback: the granted-or-not map goes to b(Object).
 */
public interface b_2 extends ActivityResultCallback<Map<String, Boolean>> {

    void b(Object result);

    @Override
    default void onActivityResult(Map<String, Boolean> result) {
        b(result);
    }
}
