// Stand-in for the store's in-app review request (no network, no real store).
package review;

import android.content.Context;
import android.os.Handler;

import tasks.CompletionListener;
import tasks.ResultTask;

/**
 * Asks for an in-app review; with no store present the request completes unsuccessfully on the
 * main thread.
 */
public final class ReviewRequest implements Runnable {
    public final CompletionListener listener;

    public ReviewRequest(CompletionListener listener) {
        this.listener = listener;
    }

    public static void request(Context context, CompletionListener listener) {
        new Handler(context.getMainLooper()).post(new ReviewRequest(listener));
    }

    @Override
    public void run() {
        listener.onAdRequestComplete(new ResultTask(false, null));
    }
}
