/*
 * Holds the delay, duration, repeat settings and interpolator of an animated property. Equals,
 * hashCode and toString all go through interpolatorKey, so two timings whose interpolators are
 * separate instances of one class count as the same.
 */
package ui.motion;

import android.animation.TimeInterpolator;

import interpolators.TableInterpolator;

import java.util.Objects;

/**
 * The timing of one animated property. Interpolators count as equal by class, table
 * interpolators by kind.
 */
public final class MotionTiming {
    public long delay;
    public long duration;
    public TimeInterpolator interpolator;
    public int repeatCount;
    public int repeatMode;

    /**
     * For example, two TableInterpolator objects of kind 3 both give key 3. A null interpolator
     * gives null, which Objects.equals matches only with another null.
     */
    private Object interpolatorKey() {
        if (interpolator instanceof TableInterpolator) {
            return ((TableInterpolator) interpolator).kind;
        }
        return interpolator == null ? null : interpolator.getClass();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MotionTiming)) {
            return false;
        }
        MotionTiming other = (MotionTiming) obj;
        return delay == other.delay && duration == other.duration && repeatCount == other.repeatCount
                && repeatMode == other.repeatMode && Objects.equals(interpolatorKey(), other.interpolatorKey());
    }

    @Override
    public int hashCode() {
        return Objects.hash(delay, duration, repeatCount, repeatMode, interpolatorKey());
    }

    @Override
    public String toString() {
        return "{delay=" + delay + " duration=" + duration + " interpolator=" + interpolatorKey()
                + " repeatCount=" + repeatCount + " repeatMode=" + repeatMode + "}";
    }
}
