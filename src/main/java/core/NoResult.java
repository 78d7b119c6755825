package core;

/**
 * The single value returned by lambdas that produce nothing.
 */
public final class NoResult {
    public static final NoResult INSTANCE = new NoResult();

    private NoResult() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
