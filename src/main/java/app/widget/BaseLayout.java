package app.widget;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import layout.LayoutParent;

public abstract class BaseLayout extends ConstraintLayout implements LayoutParent {
    public static final int INITIAL_STATE = 0;

    /**
     * Subclasses are built with their context and no attribute set.
     */
    protected BaseLayout(Context context) {
        super(context, null);
    }
}
