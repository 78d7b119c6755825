/*
 * Last stage of a background task: ObserveOnObserver hands it the outcome on the scheduler's
 * thread. The volatile disposed flag is shared between that thread and the caller of dispose, so
 * the first outcome wins and anything after a dispose is dropped.
 */
package observers;

import single.SubscribeOnTask;

import tasks.TaskHandle;

import ui.pdflist.ErrorConsumer;
import ui.pdflist.SuccessConsumer;

/**
 * Gives the result to the success or the error consumer, once, unless disposed first; disposing
 * also cancels the work upstream.
 */
public final class CallbackObserver implements TaskHandle {
    public final SuccessConsumer onSuccess;
    public final ErrorConsumer onError;
    public SubscribeOnTask upstream;
    public volatile boolean disposed;

    public CallbackObserver(SuccessConsumer onSuccess, ErrorConsumer onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    public void onSubscribe(SubscribeOnTask task) {
        this.upstream = task;
    }

    public void onSuccess(Object value) {
        if (!this.disposed) {
            // The flag is set before the consumer runs, so a second outcome that arrives later is
            // dropped.
            this.disposed = true;
            this.onSuccess.accept(value);
        }
    }

    public void onError(Throwable error) {
        if (!this.disposed) {
            this.disposed = true;
            this.onError.accept(error);
        }
    }

    @Override
    public void dispose() {
        this.disposed = true;
        // Stays null until onSubscribe has run, so disposing earlier only marks this observer.
        if (this.upstream != null) {
            this.upstream.dispose();
        }
    }
}
