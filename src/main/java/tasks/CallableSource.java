package tasks;

import errors.FatalErrors;

import java.util.concurrent.Callable;

import single.ObserveOnObserver;

/**
 * A single result that comes from running a Callable: its value, or the throwable it ended with.
 */
public final class CallableSource {
    public final Callable callable;

    public CallableSource(Callable callable, int kind) {
        this.callable = callable;
    }

    /** Runs the Callable on the calling thread and hands its outcome to the observer. */
    public void subscribe(ObserveOnObserver observer) {
        Object value;
        try {
            // A null result is passed on as a success.
            value = this.callable.call();
        } catch (Throwable th) {
            FatalErrors.throwIfFatal(th);
            observer.onError(th);
            return;
        }
        // This call sits outside the try, so an exception thrown by the observer is not passed
        // back to onError.
        observer.onSuccess(value);
    }
}
