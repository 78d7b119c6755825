package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null checks that Kotlin inserts at parameter, property and expression boundaries.
 */
public final class NullChecks {

    private NullChecks() {
    }

    /**
     * Throws when value is null, naming the parameter.
     */
    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Throws for a lateinit property read before it was set. */
    public static void throwUninitialized(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    /**
     * Throws when a platform call returned null, quoting the expression.
     */
    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Throws a NullPointerException when value is null.
     */
    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
