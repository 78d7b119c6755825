package widgets;

import solver.runs.Dependency;
import solver.runs.DependencyNode;
import solver.runs.WidgetRun;

/**
 * A laid-out element. Dimension behaviours are 1 fixed, 2 wrap content, 3 match constraint and
 * 4 match parent; visibility 8 is gone.
 */
public class ConstraintWidget {
    /**
     * Index 0 is horizontal and index 1 vertical. Both start as fixed.
     */
    public int[] dimensionBehaviours = {1, 1};
    public int[] resolvedMatchDefaults = {0, 0};
    public float dimensionRatio;
    public boolean hasBaseline;
    public int baselineDistance;
    public int visibility;
    public int horizontalPosition;
    public int verticalPosition;
    public int minWidth;
    public int minHeight;
    /**
     * The runs are built with the widget, so they exist before any size is set.
     */
    public final AxisRun horizontalRun = new AxisRun(this, 0);
    public final AxisRun verticalRun = new AxisRun(this, 1);
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** A width below minWidth is raised to it. */
    public void setWidth(int width) {
        // Example: with minWidth 20, setWidth(8) stores 20. A negative width is raised the same
        // way.
        this.width = Math.max(width, minWidth);
    }

    /** A height below minHeight is raised to it. */
    public void setHeight(int height) {
        this.height = Math.max(height, minHeight);
    }

    public void setBaselineDistance(int baselineDistance) {
        this.baselineDistance = baselineDistance;
    }

    /**
     * A widget's run along one axis (0 horizontal, 1 vertical). The container's layout places its
     * edges, except edges that follow other nodes, such as a barrier's own edges.
     */
    public static final class AxisRun extends WidgetRun {
        public final int orientation;

        public AxisRun(ConstraintWidget widget, int orientation) {
            super(widget);
            this.orientation = orientation;
        }

        /** An edge that follows other nodes takes the value of the first of them. */
        @Override
        public void apply(Dependency dependency) {
            DependencyNode node = (DependencyNode) dependency;
            if (!node.dependencies.isEmpty()) {
                // Only the first dependency's value is taken. The others only have to resolve
                // first.
                node.resolve(node.dependencies.get(0).value);
            }
        }

        /** A plain widget's edges depend on nothing: the container's layout places them. */
        @Override
        public void applyDependencies() {
        }

        @Override
        public void updateWidget() {
            // An unresolved start leaves the widget's position as it was.
            if (!start.resolved) {
                return;
            }
            if (orientation == 0) {
                widget.horizontalPosition = start.value;
            } else {
                widget.verticalPosition = start.value;
            }
        }

        @Override
        public void clear() {
            runGroup = null;
            // Only values and resolved flags are cleared. The links between nodes stay.
            start.reset();
            end.reset();
        }

        @Override
        public boolean isSupported() {
            return true;
        }

        /** Resolves the edges to position and position + size, unless they follow other nodes. */
        public void place(int position, int size) {
            // An edge that has dependencies is left to them, so place never overwrites a barrier's
            // edge.
            if (start.dependencies.isEmpty()) {
                start.resolve(position);
            }
            if (end.dependencies.isEmpty()) {
                // Example: position 10 and size 50 resolve start to 10 and end to 60.
                end.resolve(position + size);
            }
        }
    }
}
