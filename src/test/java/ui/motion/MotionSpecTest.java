/*
 * Robolectric tests of building a motion spec from animators. They cover per-property timings and
 * values, and equality that ignores values. They also check how an animator's interpolator maps to
 * one of three curves. The second test covers the interpolation helpers and a table interpolator's
 * three kinds.
 */
package ui.motion;

import static org.junit.Assert.*;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import interpolators.TableInterpolator;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MotionSpecTest {

    /**
     * Pairs an alpha animator, with delay 50, repeat count 2 and the given duration, with a second
     * animator; fromAnimators gets a mutable list.
     */
    private static MotionSpec spec(long duration, ValueAnimator other) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(new Object(), "alpha", 1f);
        alpha.setDuration(duration);
        alpha.setStartDelay(50);
        alpha.setRepeatCount(2);
        return MotionSpec.fromAnimators(new ArrayList<>(List.of(alpha, other)));
    }

    @Test
    public void specHoldsTimingsAndValuesPerProperty() {
        ObjectAnimator scale = ObjectAnimator.ofFloat(new Object(), "scaleX", 2f);
        MotionSpec spec = spec(300, scale);
        // the default curve becomes fast-out-slow-in (kind 1)
        assertEquals("{delay=50 duration=300 interpolator=1 repeatCount=2 repeatMode=1}", spec.timings.get("alpha").toString());
        // propertyValues holds, for each property name, an array of holders.
        assertEquals("scaleX", ((PropertyValuesHolder[]) spec.propertyValues.get("scaleX"))[0].getPropertyName());
        spec.propertyValues.clear(); // values do not count
        // Equal after clearing values, so equality rests on timings alone; one extra millisecond
        // of duration breaks it.
        assertEquals(spec, spec(300, scale));
        assertNotEquals(spec, spec(301, scale));
        // A plain ValueAnimator, with no target property, is rejected.
        assertThrows(IllegalArgumentException.class, () -> spec(300, ValueAnimator.ofFloat(0f, 1f)));

        // fromResource returns null for this id.
        assertNull(MotionSpec.fromResource(RuntimeEnvironment.getApplication(), 0x7f7f0001));

        // accelerating stays accelerating (fast-out-linear-in), decelerating stays decelerating
        scale.setInterpolator(new AccelerateInterpolator());
        assertSame(MotionUtils.fastOutLinearInInterpolator, ((MotionTiming) spec(300, scale).timings.get("scaleX")).interpolator);
        scale.setInterpolator(new DecelerateInterpolator());
        assertSame(MotionUtils.linearOutSlowInInterpolator, ((MotionTiming) spec(300, scale).timings.get("scaleX")).interpolator);
    }

    @Test
    public void lerpsAndCurves() {
        // lerp extrapolates: 10 + (20 - 10) * 2 = 30.
        assertEquals(30f, MotionUtils.lerp(10, 20, 2f), 0f);
        // lerpClamped maps 15 in 10..20 to 50 in 0..100; the next line shows input 25 clamped to
        // 100.
        assertEquals(50f, MotionUtils.lerpClamped(0, 100, 10, 20, 15), 0f);
        assertEquals(100f, MotionUtils.lerpClamped(0, 100, 10, 20, 25), 0f);
        // 10 + 0.5 * 3 = 11.5, which rounds to 12.
        assertEquals(12, MotionUtils.lerpInt(0.5f, 10, 13));
        // kind 0 (linear-out-slow-in) rises fastest, kind 2 (fast-out-linear-in) slowest
        float[] at = new float[3];
        for (int kind = 0; kind < 3; kind++) {
            // Sampled at t 0.3, the three kinds must give strictly decreasing values.
            at[kind] = new TableInterpolator(kind).getInterpolation(0.3f);
        }
        assertTrue(at[0] > at[1] && at[1] > at[2]);
    }
}
