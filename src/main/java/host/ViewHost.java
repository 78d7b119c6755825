package host;

import android.view.View;

/**
 * A component that shows a view tree; rootView is null while it has none.
 */
public final class ViewHost {
    public View rootView;

    /**
     * The root may be null and may be set again later.
     */
    public ViewHost(View rootView) {
        this.rootView = rootView;
    }
}
