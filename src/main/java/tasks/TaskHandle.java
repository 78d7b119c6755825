package tasks;

/**
 * Work that was started and whose result can still be cancelled.
 */
public interface TaskHandle {
    /** Cancels the work; its result, if it still comes, is dropped. */
    void dispose();
}
