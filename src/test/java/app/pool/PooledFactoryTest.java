/*
 * Exercises PooledFactory in two ways. As a pool built by ResourcePools.create with one slot, it
 * traces acquire and release against a ReleaseGuard flag. As a layout helper over a
 * WidgetContainer, measureChild is driven with a callback that writes into a Measure, after which
 * the test reads results off the helper, the parent and the child.
 */
package app.pool;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import measures.Measure;
import widgets.ConstraintWidget;
import widgets.WidgetContainer;

@RunWith(RobolectricTestRunner.class)
public class PooledFactoryTest {

    @Test
    public void poolReusesReleasedObjectsUpToItsSize() {
        PooledFactory pool = ResourcePools.create(1, () -> {
            ReleaseGuard guard = new ReleaseGuard();
            return (Poolable) () -> guard;
        });
        Poolable a = (Poolable) pool.acquire();
        Poolable b = (Poolable) pool.acquire();
        // With one slot, releasing a fills the pool and returns true, which marks its guard
        // released so checkNotReleased throws; releasing b then finds the pool full and returns
        // false.
        assertTrue(pool.release(a));
        assertThrows(IllegalStateException.class, a.guard()::checkNotReleased);
        assertFalse(pool.release(b));
        // Acquire hands back the pooled a and clears its released flag; the next acquire finds the
        // pool empty and builds a new object.
        assertSame(a, pool.acquire());
        assertFalse(a.guard().released);
        assertNotSame(a, pool.acquire());
    }

    @Test
    public void measuresAndLaysOutChildren() {
        WidgetContainer parent = new WidgetContainer();
        PooledFactory helper = new PooledFactory(parent);
        ConstraintWidget child = new ConstraintWidget();
        child.dimensionBehaviours = new int[]{3, 3};
        child.dimensionRatio = 2f;
        child.resolvedMatchDefaults = new int[]{4, 0};
        child.minWidth = 50;
        assertTrue(helper.measureChild(9, (w, m) -> {
            m.measuredWidth = 20;
            m.measuredHeight = 60;
            m.needsSolverPass = true;
        }, child));
        // the ratio axis with match default 4 is measured as fixed
        Measure m = (Measure) helper.measure;
        // Both axes start with behaviour 3, ratio 2 and horizontal match default 4. Horizontal is
        // sent as 1 while vertical stays 3, width ends at the child's minWidth of 50 rather than
        // the reported 20, and height takes the reported 60.
        assertArrayEquals(new int[]{1, 3, 50, 60}, new int[]{m.horizontalBehavior, m.verticalBehavior, child.getWidth(), child.getHeight()});

        parent.children.addAll(Arrays.asList(child, new ConstraintWidget()));
        helper.collectMatchParent(parent);
        // Collecting twice still leaves only the child in the cache: repeats add no duplicates,
        // and the plain second widget is left out.
        helper.collectMatchParent(parent);
        assertEquals(Arrays.asList(child), helper.cache);
        assertTrue(parent.graph.needsRebuild);

        parent.minWidth = 100;
        parent.minHeight = -5;
        helper.applyLayout(parent, 2, 30, 40);
        // applyLayout sets size 30 by 40 and pass 2, keeps minWidth 100, and raises the negative
        // minHeight to 0.
        assertArrayEquals(new int[]{30, 40, 100, 0, 2}, new int[]{parent.getWidth(), parent.getHeight(), parent.minWidth, parent.minHeight, parent.pass});
        // The child's horizontal run ends at 50, matching its width.
        assertEquals(50, child.horizontalRun.end.value);
    }
}
