package workers;

import java.util.concurrent.Executors;

import scheduling.WorkScheduler;

/**
 * The shared scheduler for blocking work (files) off the main thread.
 */
public final class WorkerPools {
    /**
     * The cached pool makes a new thread whenever all threads are busy and reclaims threads that
     * sit idle.
     */
    public static final WorkScheduler background = new WorkScheduler(Executors.newCachedThreadPool());
}
