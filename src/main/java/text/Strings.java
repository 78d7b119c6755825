package text;

/**
 * String template helpers.
 */
public final class Strings {

    private Strings() {
    }

    public static String append(StringBuilder builder, String first, String second) {
        // Appends to the caller's builder, so its earlier content is part of the returned string.
        return builder.append(first).append(second).toString();
    }

    public static String concat(String first, String second) {
        // A null argument is written as the text "null".
        return first + second;
    }

    public static String surround(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    /** Checks that a newly made instance is there before it is used. */
    public static void handleInstance(Object instance) {
        if (instance == null) {
            throw new NullPointerException("instance");
        }
    }
}
