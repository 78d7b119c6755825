/*
 * Tests the layout run of a barrier: three boxes, one of them gone, grouped by a barrier of each
 * of four types. After layout, the barrier must sit at the outermost edge of the counted boxes
 * plus the margin. When gone widgets are allowed, the gone box counts too. The test also checks
 * that clear() unresolves the run's start.
 */
package solver.runs;

import static org.junit.Assert.*;

import org.junit.Test;

import widgets.Barrier;
import widgets.ConstraintWidget;
import widgets.WidgetContainer;

public class BarrierRunTest {

    /** Boxes at 10 and 30 (size 20, 5), a gone one at 0 (size 100); margin 5. */
    private static BarrierRun run(int type, boolean allowGone) {
        WidgetContainer parent = new WidgetContainer();
        Barrier barrier = new Barrier();
        barrier.barrierType = type;
        barrier.margin = 5;
        barrier.allowsGoneWidgets = allowGone;
        for (int[] box : new int[][]{{10, 20, 0}, {30, 5, 0}, {0, 100, 8}}) {
            ConstraintWidget w = new ConstraintWidget();
            w.horizontalPosition = w.verticalPosition = box[0];
            w.setWidth(box[1]);
            w.setHeight(box[1]);
            // 8 is the value used for the gone box in the helper's description.
            w.visibility = box[2];
            parent.children.add(w);
            barrier.widgets[barrier.widgetCount++] = w;
        }
        // Dependencies are wired before parent.layout() resolves positions, and updateWidget()
        // copies the result back to the widget afterwards.
        BarrierRun run = new BarrierRun(barrier);
        run.applyDependencies();
        parent.layout();
        run.updateWidget();
        return run;
    }

    @Test
    public void barrierSitsAtOutermostEdgePlusMargin() {
        // Visible left edges are 10 and 30, and right edges 30 and 35. Types 0 and 2 give 10 + 5 =
        // 15, and types 1 and 3 give 35 + 5 = 40.
        int[] expected = {15, 40, 15, 40};
        for (int type = 0; type < 4; type++) {
            BarrierRun run = run(type, false);
            ConstraintWidget b = run.widget;
            assertEquals(4 + type, run.start.type);
            assertEquals(expected[type], type < 2 ? b.horizontalPosition : b.verticalPosition);
            assertEquals(expected[type], (type < 2 ? b.horizontalRun : b.verticalRun).end.value);
        }
        BarrierRun run = run(3, true);
        // With the gone box counted, its far edge 0 + 100 plus margin 5 gives 105.
        assertEquals(105, run.widget.verticalPosition);
        run.clear();
        assertFalse(run.start.resolved);
        assertEquals(0, run.start.value);
    }
}
