package collections;

import kotlin.collections.ArraysKt;

/**
 * Array look-ups.
 */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    public static int indexOf(Object[] array, Object element) {
        return ArraysKt.indexOf(array, element);
    }

    public static Integer getOrNull(int[] array, int index) {
        return ArraysKt.getOrNull(array, index);
    }
}
