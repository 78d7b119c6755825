package widgets;

import java.util.ArrayList;

/**
 * A widget that holds and lays out child widgets.
 */
public final class WidgetContainer extends ConstraintWidget {
    public final ArrayList<ConstraintWidget> children = new ArrayList<>();
    public final Graph graph = new Graph();
    public int pass;

    /**
     * Places each child's edges from its position and size, which resolves what depends on them
     * (barriers), then writes the resolved positions back. After the graph was marked for a
     * rebuild, every edge starts unresolved.
     */
    public void layout() {
        // Clearing before placing means no edge keeps a value from an earlier layout.
        if (graph.needsRebuild) {
            for (ConstraintWidget child : children) {
                child.horizontalRun.clear();
                child.verticalRun.clear();
            }
            graph.needsRebuild = false;
        }
        // Children are placed in list order. A dependent edge resolves when the last of its inputs
        // is placed.
        for (ConstraintWidget child : children) {
            child.horizontalRun.place(child.horizontalPosition, child.getWidth());
            child.verticalRun.place(child.verticalPosition, child.getHeight());
        }
        // Write-back waits until every child is placed, so edges that depend on others hold their
        // final values.
        for (ConstraintWidget child : children) {
            child.horizontalRun.updateWidget();
            child.verticalRun.updateWidget();
        }
    }

    /** The dependency graph of the children's edges. */
    public static final class Graph {
        public boolean needsRebuild;
    }
}
