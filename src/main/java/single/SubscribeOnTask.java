package single;

import disposables.HandleSlot;

import tasks.CallableSource;

/**
 * The task a worker thread runs: it runs the source there and hands the outcome downstream.
 */
public final class SubscribeOnTask implements Runnable {
    public final ObserveOnObserver downstream;
    public final CallableSource source;
    public final HandleSlot slot = new HandleSlot();

    public SubscribeOnTask(ObserveOnObserver downstream, CallableSource source) {
        this.downstream = downstream;
        this.source = source;
    }

    @Override
    public void run() {
        // The source runs on the thread that calls run and blocks it until the Callable returns.
        this.source.subscribe(this.downstream);
    }

    public void dispose() {
        this.slot.dispose();
    }
}
