package lambdas;

import kotlin.jvm.internal.Lambda;

/**
 * Base of the app's lambda classes; the arity is the number of parameters the lambda takes.
 */
public abstract class LambdaBase extends Lambda {

    public LambdaBase(int arity) {
        super(arity);
    }
}
