package disposables;

import java.util.concurrent.Future;

/**
 * The handle of work handed to a thread pool; disposing it cancels the work.
 */
public final class Handle {
    public final Future<?> future;

    public Handle(Future<?> future) {
        this.future = future;
    }

    public void dispose() {
        // true interrupts the thread running the work. Work already done is left as it is.
        this.future.cancel(true);
    }
}
