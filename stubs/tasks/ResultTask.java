// Stand-in for a finished store-review task (no network, no real store).
package tasks;

/**
 * A finished task: whether it succeeded and its result.
 */
public final class ResultTask {
    public final boolean successful;
    public final Object result;

    public ResultTask(boolean successful, Object result) {
        this.successful = successful;
        this.result = result;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Object getResult() {
        return result;
    }
}
