package solver.runs;

import java.util.ArrayList;
import java.util.List;

/**
 * One edge of a widget run: a value that resolves and then tells the nodes that depend on it.
 * type is 4 left, 5 right, 6 top or 7 bottom.
 */
public final class DependencyNode implements Dependency {
    public final WidgetRun run;
    public int type;
    public int value;
    public boolean resolved;
    /** The nodes told when this one resolves. */
    public final List<Dependency> dependents = new ArrayList<>();
    /** The nodes this one is computed from. */
    public final List<DependencyNode> dependencies = new ArrayList<>();

    public DependencyNode(WidgetRun run) {
        this.run = run;
    }

    /**
     * Dependents are told in the order they were added, every time resolve is called, even when
     * the value is the same.
     */
    public void resolve(int value) {
        this.value = value;
        this.resolved = true;
        for (Dependency dependent : dependents) {
            dependent.update(this);
        }
    }

    /** Once every node this one depends on has resolved, its run computes it. */
    @Override
    public void update(Dependency node) {
        // Waits for the last input, so a node with several dependencies is computed once all have
        // resolved. A node with none is computed at once.
        for (DependencyNode dependency : dependencies) {
            if (!dependency.resolved) {
                return;
            }
        }
        // A node without a run is never computed, and only resolve sets it.
        if (run != null) {
            run.apply(this);
        }
    }

    public void reset() {
        // The lists of dependents and dependencies are kept. Only the value and the flag are
        // cleared.
        resolved = false;
        value = 0;
    }
}
