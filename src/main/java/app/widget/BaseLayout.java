package app.widget;

import androidx.constraintlayout.widget.ConstraintLayout;

import layout.LayoutParent;

public abstract class BaseLayout extends ConstraintLayout implements LayoutParent {
    public static final int INITIAL_STATE = 0;

    /**
     * Subclasses are built with no context and no attribute set.
     */
    protected BaseLayout() {
        super(null, null);
    }
}
