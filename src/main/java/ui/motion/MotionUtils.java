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
     * Unclamped: fraction 0 gives start and 1 gives end. lerp(10, 20, 0.25) = 12.5.
     */
    public static float lerp(float start, float end, float fraction) {
        return ((end - start) * fraction) + start;
    }

    public static float lerpClamped(float start, float end, float from, float to, float fraction) {
        // fraction is clamped to [from, to] before mapping. (0, 100, 10, 20, 15) gives 50. When
        // from equals to, one of the early returns is taken, so the division never runs.
        return fraction <= from ? start : fraction >= to ? end : lerp(start, end, (fraction - from) / (to - from));
    }

    public static int lerpInt(float fraction, int start, int end) {
        // The span is rounded before the start is added. (0.5, 0, 3) gives round(1.5) + 0 = 2.
        return Math.round(fraction * (end - start)) + start;
    }
}
