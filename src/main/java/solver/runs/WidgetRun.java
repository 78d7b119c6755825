package solver.runs;

import widgets.ConstraintWidget;

/**
 * The run of one widget along one axis, from its start node to its end node.
 */
public abstract class WidgetRun {
    public final ConstraintWidget widget;
    /**
     * Each node points back at this run, and apply is called on the run once the node's inputs
     * have resolved.
     */
    public final DependencyNode start = new DependencyNode(this);
    public final DependencyNode end = new DependencyNode(this);
    public Object runGroup;

    public WidgetRun(ConstraintWidget widget) {
        this.widget = widget;
    }

    /** Computes this run's nodes once what they depend on has resolved. */
    public abstract void apply(Dependency dependency);

    /** Links this run's nodes to the nodes they are computed from. */
    public abstract void applyDependencies();

    /** Writes the resolved values back to the widget. */
    public abstract void updateWidget();

    /**
     * Unresolves both nodes, so the next layout resolves them again.
     */
    public abstract void clear();

    public abstract boolean isSupported();
}
