package views;

import android.view.View;

/**
 * Looks up a view of a binding's root by id.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static View findChildView(View root, int id) {
        // Returns null when no view under root has this id.
        return root.findViewById(id);
    }
}
