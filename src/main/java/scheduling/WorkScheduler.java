package scheduling;

import disposables.Handle;

import java.util.concurrent.ExecutorService;

/**
 * Runs tasks on the threads of an executor.
 */
public final class WorkScheduler {
    public final ExecutorService executor;

    public WorkScheduler(ExecutorService executor) {
        this.executor = executor;
    }

    /** Starts the task at once on the executor; the handle cancels it. */
    public Handle scheduleNow(Runnable task) {
        // submit wraps the task in a Future, so an exception it throws stays in the Future and
        // does not reach the thread.
        return new Handle(this.executor.submit(task));
    }
}
