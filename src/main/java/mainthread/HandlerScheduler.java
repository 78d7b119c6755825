package mainthread;

import android.os.Handler;

/**
 * Runs tasks on the thread of a Handler.
 */
public final class HandlerScheduler {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    public void schedule(Runnable task) {
        // post queues the task behind pending messages, even on the handler's own thread.
        this.handler.post(task);
    }
}
