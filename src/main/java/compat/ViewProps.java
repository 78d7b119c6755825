package compat;

import java.util.WeakHashMap;

/**
 * View property state kept per view, as ViewCompat keeps its animators.
 */
public final class ViewProps {
    public static final WeakHashMap animators = new WeakHashMap();
}
