package functions;

/** A function of no arguments. */
public interface NullaryFunction {
    Object run();
}
