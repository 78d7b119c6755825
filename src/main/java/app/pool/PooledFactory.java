/*
 * Holds three untyped slots that each constructor fills for a different job. One fills them with
 * an object pool made of a BoundedPool, an InstanceFactory and a PoolReset. One fills them with a
 * constraint-layout measuring helper made of a WidgetContainer, a fresh ArrayList and a Measure.
 * One fills them with a row view binding made of a LinearLayout and two ImageViews. Each method
 * casts the slots to the types its job needs, so it only works on an instance built by the
 * matching constructor and otherwise throws ClassCastException.
 */
package app.pool;

import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import measurer.Measurer;
import measures.Measure;
import pools.BoundedPool;
import pools.ObjectPool;
import widgets.ConstraintWidget;
import widgets.WidgetContainer;

public final class PooledFactory implements ObjectPool {
    public final Object delegate;
    public final Object cache;
    public final Object measure;

    public PooledFactory(BoundedPool delegate, InstanceFactory cache, PoolReset measure) {
        this.delegate = delegate;
        this.cache = cache;
        this.measure = measure;
    }

    @Override
    public boolean release(Object object) {
        if (object instanceof Poolable) {
            ((Poolable) object).guard().released = true;
        }
        ((PoolReset) measure).reset(object);
        // The guard is flagged and the object reset before the delegate takes it back; the return
        // value is whatever the delegate reports.
        return ((ObjectPool) delegate).release(object);
    }

    @Override
    public Object acquire() {
        Object result = ((ObjectPool) delegate).acquire();
        // A null from the delegate falls back to the factory, and the new instance is logged only
        // when verbose logging is on for the FactoryPools tag.
        if (result == null) {
            result = ((InstanceFactory) cache).create();
            if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                Log.v("FactoryPools", "Created new " + result.getClass());
            }
        }
        // The flag is cleared on every handout, new or reused, so checkNotReleased passes while
        // the caller holds the object.
        if (result instanceof Poolable) {
            ((Poolable) result).guard().released = false;
        }
        return result;
    }

    public boolean measureChild(int widthMeasureSpec, Measurer container, ConstraintWidget child) {
        // One shared Measure is filled from the child's current behaviours and size, so calls must
        // not overlap; strategy holds the first argument during the measure and goes back to 0
        // afterwards.
        int[] behaviours = child.dimensionBehaviours;
        int widthConstraint = behaviours[0];
        Measure childMeasure = (Measure) measure;
        childMeasure.horizontalBehavior = widthConstraint;
        childMeasure.verticalBehavior = behaviours[1];
        childMeasure.horizontalDimension = child.getWidth();
        childMeasure.verticalDimension = child.getHeight();
        childMeasure.needsSolverPass = false;
        childMeasure.strategy = widthMeasureSpec;
        int heightMeasureSpec = childMeasure.horizontalBehavior == 3 ? 1 : 0;
        int widthMeasureSpecI = childMeasure.verticalBehavior == 3 ? 1 : 0;
        boolean heightPercent = heightMeasureSpec != 0 && child.dimensionRatio > 0.0f;
        boolean widthPercent = widthMeasureSpecI != 0 && child.dimensionRatio > 0.0f;
        int[] v = child.resolvedMatchDefaults;
        // A dimension with behaviour 3, a positive dimensionRatio and a match default of 4 is sent
        // as behaviour 1; e.g. behaviours {3, 1}, ratio 1.5 and defaults {4, 0} give horizontal 1
        // and vertical 1.
        if (heightPercent && v[0] == 4) {
            childMeasure.horizontalBehavior = 1;
        }
        if (widthPercent && v[1] == 4) {
            childMeasure.verticalBehavior = 1;
        }
        container.measure(child, childMeasure);
        child.setWidth(childMeasure.measuredWidth);
        child.setHeight(childMeasure.measuredHeight);
        child.hasBaseline = childMeasure.measuredHasBaseline;
        child.setBaselineDistance(childMeasure.measuredBaseline);
        childMeasure.strategy = 0;
        return childMeasure.needsSolverPass;
    }

    public void applyLayout(WidgetContainer constraintLayout, int pass, int width, int height) {
        int paddingLeft = constraintLayout.minWidth;
        int paddingRight = constraintLayout.minHeight;
        // The minimums are zeroed while the new size is set and then restored, and a negative
        // saved value comes back as 0.
        constraintLayout.minWidth = 0;
        constraintLayout.minHeight = 0;
        constraintLayout.setWidth(width);
        constraintLayout.setHeight(height);
        if (paddingLeft < 0) {
            constraintLayout.minWidth = 0;
        } else {
            constraintLayout.minWidth = paddingLeft;
        }
        if (paddingRight < 0) {
            constraintLayout.minHeight = 0;
        } else {
            constraintLayout.minHeight = paddingRight;
        }
        ((WidgetContainer) delegate).pass = pass;
        ((WidgetContainer) delegate).layout();
    }

    public void collectMatchParent(WidgetContainer constraintLayout) {
        ArrayList<ConstraintWidget> arrayList = (ArrayList) cache;
        // The list is rebuilt on each call and keeps only children with behaviour 3 on either
        // axis; the graph is marked for rebuild even when there are no children.
        arrayList.clear();
        int childrenCount = constraintLayout.children.size();
        for (int i = 0; i < childrenCount; i++) {
            ConstraintWidget child = (ConstraintWidget) constraintLayout.children.get(i);
            int[] behaviours = child.dimensionBehaviours;
            if (behaviours[0] == 3 || behaviours[1] == 3) {
                arrayList.add(child);
            }
        }
        constraintLayout.graph.needsRebuild = true;
    }

    public PooledFactory(LinearLayout linearLayout, ImageView imageView, ImageView imageView2) {
        this.cache = linearLayout;
        this.measure = imageView;
        this.delegate = imageView2;
    }

    public PooledFactory(WidgetContainer constraintLayout) {
        ArrayList arrayList = new ArrayList();
        Measure childMeasure = new Measure();
        this.delegate = constraintLayout;
        this.cache = arrayList;
        this.measure = childMeasure;
    }
}
