package ui.motion;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import interpolators.TableInterpolator;

public abstract class MotionUtils {
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final TableInterpolator fastOutSlowInInterpolator = new TableInterpolator(1);
    public static final TableInterpolator linearOutSlowInInterpolator = new TableInterpolator(0);
    public static final TableInterpolator fastOutLinearInInterpolator = new TableInterpolator(2);
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    /**
     * Unclamped: t=0 gives f and t=1 gives f2. lerp(10, 20, 0.25) = 12.5.
     */
    public static float lerp(float f, float f2, float f3) {
        return ((f2 - f) * f3) + f;
    }

    public static float lerpClamped(float f, float f2, float f3, float f4, float f5) {
        // f5 is clamped to [f3, f4] before mapping. (0, 100, 10, 20, 15) gives 50. When f3 equals
        // f4, one of the early returns is taken, so the division never runs.
        return f5 <= f3 ? f : f5 >= f4 ? f2 : lerp(f, f2, (f5 - f3) / (f4 - f3));
    }

    public static int lerpInt(float f, int i, int i2) {
        // The span is rounded before the start is added. (0.5, 0, 3) gives round(1.5) + 0 = 2.
        return Math.round(f * (i2 - i)) + i;
    }
}
