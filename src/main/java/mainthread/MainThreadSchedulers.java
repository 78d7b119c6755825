package mainthread;

import android.os.Handler;
import android.os.Looper;

/**
 * The scheduler of the main (UI) thread.
 */
public final class MainThreadSchedulers {
    /**
     * Built once when the class loads. getMainLooper works from any thread.
     */
    public static final HandlerScheduler main = new HandlerScheduler(new Handler(Looper.getMainLooper()));
}
