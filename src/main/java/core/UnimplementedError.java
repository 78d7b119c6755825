package core;

/**
 * Thrown by members that have no implementation.
 */
public final class UnimplementedError extends Error {

    public UnimplementedError() {
        super("An operation is not implemented.");
    }
}
