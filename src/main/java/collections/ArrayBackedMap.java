package collections;

import androidx.collection.SimpleArrayMap;

/**
 * A small map kept in arrays, keyed by name.
 */
public final class ArrayBackedMap extends SimpleArrayMap<String, Object> {
}
