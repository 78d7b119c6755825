package results;

import androidx.activity.result.ActivityResultLauncher;

/**
 * Starts a registered activity-result request with a MIME type as its input.
 */
public final class ResultLauncher {
    public final ActivityResultLauncher<String> launcher;

    public ResultLauncher(ActivityResultLauncher<String> launcher) {
        this.launcher = launcher;
    }

    public void launch(String input) {
        this.launcher.launch(input);
    }
}
