/*
 * Picks one of three androidx easing curves by kind when constructed, and forwards each
 * getInterpolation call to that curve unchanged.
 */
package interpolators;

import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

/**
 * A look-up-table curve: kind 0 linear-out-slow-in, 1 fast-out-slow-in, 2 fast-out-linear-in.
 */
public final class TableInterpolator implements Interpolator {
    public final int kind;
    public final Interpolator curve;

    public TableInterpolator(int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
                curve = new LinearOutSlowInInterpolator();
                break;
            case 1:
                curve = new FastOutSlowInInterpolator();
                break;
            // Any kind other than 0 or 1, negative ones included, gets fast-out-linear-in.
            default:
                curve = new FastOutLinearInInterpolator();
                break;
        }
    }

    @Override
    public float getInterpolation(float input) {
        // Input is animation progress from 0 to 1; the chosen curve maps it to the eased fraction.
        return curve.getInterpolation(input);
    }
}
