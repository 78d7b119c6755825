/*
 * Builds per-property animation timing and values from an animator resource or a list of
 * animators. fromResource inflates the resource, turns an AnimatorSet into its children or wraps a
 * single animator in a one-element list, and hands the list to fromAnimators, which fills two maps
 * keyed by property name. Any inflation or conversion failure is logged and gives null. Equality
 * and hashing use only the timings.
 */
package ui.motion;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

public final class MotionSpec {
    /**
     * Maps each property name to its MotionTiming. A later animator for the same property replaces
     * the earlier entry.
     */
    public final SimpleArrayMap<String, Object> timings = new SimpleArrayMap<>();
    /**
     * Maps each property name to the PropertyValuesHolder array that the animator's getValues
     * returns.
     */
    public final SimpleArrayMap<String, Object> propertyValues = new SimpleArrayMap<>();

    public static MotionSpec fromResource(Context context, int i) {
        try {
            Animator loadAnimator = AnimatorInflater.loadAnimator(context, i);
            // Only the set's direct children are read. A nested AnimatorSet among them reaches
            // fromAnimators, which throws, and the catch below turns that into null.
            if (loadAnimator instanceof AnimatorSet) {
                return fromAnimators(((AnimatorSet) loadAnimator).getChildAnimations());
            }
            if (loadAnimator == null) {
                return null;
            }
            ArrayList arrayList = new ArrayList();
            arrayList.add(loadAnimator);
            return fromAnimators(arrayList);
        } catch (Exception e) {
            // This catches inflation errors and the IllegalArgumentException from fromAnimators.
            // The id is printed in hex, so 2131034112 shows as 0x7f050000.
            Log.w("MotionSpec", "Can't load animation resource ID #0x" + Integer.toHexString(i), e);
            return null;
        }
    }

    /**
     * Every element must be an ObjectAnimator. The first one that is not aborts the whole build
     * with IllegalArgumentException, so no partial spec is returned. An empty list gives an empty
     * spec.
     */
    public static MotionSpec fromAnimators(ArrayList arrayList) {
        MotionSpec motionSpec = new MotionSpec();
        int size = arrayList.size();
        int i = 0;
        for (int i2 = 0; i2 < size; i2++) {
            Animator animator = (Animator) arrayList.get(i2);
            if (animator instanceof ObjectAnimator) {
                ObjectAnimator objectAnimator = (ObjectAnimator) animator;
                String propertyName = objectAnimator.getPropertyName();
                PropertyValuesHolder[] values = objectAnimator.getValues();
                motionSpec.propertyValues.put(propertyName, values);
                String propertyName2 = objectAnimator.getPropertyName();
                long startDelay = objectAnimator.getStartDelay();
                long duration = objectAnimator.getDuration();
                TimeInterpolator interpolator = objectAnimator.getInterpolator();
                // Null or AccelerateDecelerate becomes fastOutSlowIn, Accelerate becomes
                // fastOutLinearIn, and Decelerate becomes linearOutSlowIn. Any other interpolator
                // is kept as it is.
                if ((interpolator instanceof AccelerateDecelerateInterpolator) || interpolator == null) {
                    interpolator = MotionUtils.fastOutSlowInInterpolator;
                } else if (interpolator instanceof AccelerateInterpolator) {
                    interpolator = MotionUtils.fastOutLinearInInterpolator;
                } else if (interpolator instanceof DecelerateInterpolator) {
                    interpolator = MotionUtils.linearOutSlowInInterpolator;
                }
                MotionTiming timing = new MotionTiming();
                timing.repeatCount = i;
                timing.repeatMode = 1;
                timing.delay = startDelay;
                timing.duration = duration;
                timing.interpolator = interpolator;
                // The animator's own repeat count and mode replace the values set just above.
                timing.repeatCount = objectAnimator.getRepeatCount();
                timing.repeatMode = objectAnimator.getRepeatMode();
                motionSpec.timings.put(propertyName2, timing);
            } else {
                throw new IllegalArgumentException("Animator must be an ObjectAnimator: " + animator);
            }
        }
        return motionSpec;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MotionSpec)) {
            return false;
        }
        MotionSpec motionSpec = (MotionSpec) obj;
        // propertyValues is not compared, so two specs with the same timings but different value
        // holders are equal.
        return this.timings.equals(motionSpec.timings);
    }

    @Override
    public final int hashCode() {
        return this.timings.hashCode();
    }

    @Override
    public final String toString() {
        // The identity hash in hex tells apart instances that compare equal.
        return "\n" + MotionSpec.class.getName() + "{" + Integer.toHexString(System.identityHashCode(this)) + " timings: " + this.timings + "}\n";
    }
}
