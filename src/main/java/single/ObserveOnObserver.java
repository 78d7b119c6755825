/*
 * Sits between the worker task and CallbackObserver. The source's outcome is stored in a field on
 * the worker thread, then this object is posted to the scheduler, whose thread calls run to pass
 * the outcome on.
 */
package single;

import mainthread.HandlerScheduler;

import observers.CallbackObserver;

/**
 * Moves the result from the worker thread to the scheduler's thread before handing it on.
 */
public final class ObserveOnObserver implements Runnable {
    public final CallbackObserver downstream;
    public final HandlerScheduler scheduler;
    public Object value;
    public Throwable error;

    public ObserveOnObserver(CallbackObserver downstream, HandlerScheduler scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    public void onSubscribe(SubscribeOnTask task) {
        this.downstream.onSubscribe(task);
    }

    public void onSuccess(Object value) {
        this.value = value;
        this.scheduler.schedule(this);
    }

    public void onError(Throwable error) {
        this.error = error;
        this.scheduler.schedule(this);
    }

    @Override
    public void run() {
        // The error field picks the branch, so a null value still counts as a success.
        if (this.error != null) {
            this.downstream.onError(this.error);
        } else {
            this.downstream.onSuccess(this.value);
        }
    }
}
