/*
 * Runs a barrier inside a dependency-graph layout solver. applyDependencies links the barrier's
 * start node, in both directions, to the chosen start or end node of each tracked widget, skipping
 * any widget whose visibility is 8 unless allowsGoneWidgets is set. It also makes the barrier's
 * own start and end nodes for the matching axis depend on that start node. apply then resolves the
 * start value from the values of its dependencies, and updateWidget copies it into the widget's
 * horizontal or vertical position.
 */
package solver.runs;

import widgets.Barrier;
import widgets.ConstraintWidget;

public final class BarrierRun extends WidgetRun {

    // Resolves the start node to the minimum (types 0 and 2) or maximum (other types)
    // of its dependencies, plus the barrier's margin.
    @Override
    public final void apply(Dependency dependency) {
        Barrier barrier = (Barrier) this.widget;
        int barrierType = barrier.barrierType;
        // min starts at -1 as an "unset" marker, so the first value is always taken. max starts at
        // 0, so negative values never raise it. Example: values 40, 10 and 25 with margin 8 give
        // 18 for type 0 or 2, and 48 otherwise. With no dependencies, the result is margin - 1 or
        // margin.
        int min = -1;
        int max = 0;
        for (DependencyNode d : this.start.dependencies) {
            int v = d.value;
            if (min == -1 || v < min) {
                min = v;
            }
            if (max < v) {
                max = v;
            }
        }
        if (barrierType == 0 || barrierType == 2) {
            this.start.resolve(min + barrier.margin);
        } else {
            this.start.resolve(max + barrier.margin);
        }
    }

    @Override
    public final void applyDependencies() {
        ConstraintWidget constraintWidget = this.widget;
        if (constraintWidget instanceof Barrier) {
            DependencyNode startNode = this.start;
            // The start node is flagged as resolved here, before any value is computed.
            startNode.resolved = true;
            Barrier barrier = (Barrier) constraintWidget;
            int barrierType = barrier.barrierType;
            boolean allowsGoneWidget = barrier.allowsGoneWidgets;
            DependencyNode dependencyNode;
            DependencyNode target;
            // Barrier types 0 to 3 read, in order, the horizontal start, horizontal end, vertical
            // start or vertical end node of each tracked widget. Each one also sets a distinct
            // node type code, 4 to 7.
            switch (barrierType) {
                case 0:
                    startNode.type = 4;
                    int i = 0;
                    int i2 = barrier.widgetCount;
                    while (i < i2) {
                        ConstraintWidget widget = barrier.widgets[i];
                        if (allowsGoneWidget || widget.visibility != 8) {
                            dependencyNode = widget.horizontalRun.start;
                            target = startNode;
                            // The link is recorded on both sides: the widget's node lists start as
                            // a dependent, and start lists that node as a dependency that apply
                            // reads.
                            dependencyNode.dependents.add(target);
                            target.dependencies.add(dependencyNode);
                        }
                        i++;
                    }
                    // The barrier's own horizontal nodes depend on start, so they follow it once
                    // it resolves.
                    addDependency(this.widget.horizontalRun.start);
                    addDependency(this.widget.horizontalRun.end);
                    return;

                case 1:
                    startNode.type = 5;
                    int i3 = 0;
                    int i4 = barrier.widgetCount;
                    while (i3 < i4) {
                        ConstraintWidget widget2 = barrier.widgets[i3];
                        if (allowsGoneWidget || widget2.visibility != 8) {
                            dependencyNode = widget2.horizontalRun.end;
                            target = startNode;
                            dependencyNode.dependents.add(target);
                            target.dependencies.add(dependencyNode);
                        }
                        i3++;
                    }
                    addDependency(this.widget.horizontalRun.start);
                    addDependency(this.widget.horizontalRun.end);
                    return;

                case 2:
                    startNode.type = 6;
                    int i5 = 0;
                    int i6 = barrier.widgetCount;
                    while (i5 < i6) {
                        ConstraintWidget widget3 = barrier.widgets[i5];
                        if (allowsGoneWidget || widget3.visibility != 8) {
                            dependencyNode = widget3.verticalRun.start;
                            target = startNode;
                            dependencyNode.dependents.add(target);
                            target.dependencies.add(dependencyNode);
                        }
                        i5++;
                    }
                    addDependency(this.widget.verticalRun.start);
                    addDependency(this.widget.verticalRun.end);
                    return;

                case 3:
                    startNode.type = 7;
                    int i7 = 0;
                    int i8 = barrier.widgetCount;
                    while (i7 < i8) {
                        ConstraintWidget widget4 = barrier.widgets[i7];
                        if (allowsGoneWidget || widget4.visibility != 8) {
                            dependencyNode = widget4.verticalRun.end;
                            target = startNode;
                            dependencyNode.dependents.add(target);
                            target.dependencies.add(dependencyNode);
                        }
                        i7++;
                    }
                    addDependency(this.widget.verticalRun.start);
                    addDependency(this.widget.verticalRun.end);
                    return;

                // Any other barrier type leaves start marked as resolved but with no links.
                default:
                    return;
            }
        }
    }

    @Override
    public final void updateWidget() {
        ConstraintWidget constraintWidget = this.widget;
        if (constraintWidget instanceof Barrier) {
            int i = ((Barrier) constraintWidget).barrierType;
            // Types 0 and 1 are horizontal. Every other value, including ones that
            // applyDependencies does not handle, writes verticalPosition.
            if (i == 0 || i == 1) {
                this.widget.horizontalPosition = this.start.value;
            } else {
                this.widget.verticalPosition = this.start.value;
            }
        }
    }

    @Override
    public final void clear() {
        // Only the run group and the start node are reset here.
        this.runGroup = null;
        this.start.reset();
    }

    @Override
    public final boolean isSupported() {
        // Always reports false, whatever the barrier's type.
        return false;
    }

    /**
     * Makes node depend on this run's start, recording the link on both nodes.
     */
    public final void addDependency(DependencyNode node) {
        this.start.dependents.add(node);
        node.dependencies.add(this.start);
    }

    public BarrierRun(ConstraintWidget constrainedWidget) {
        super(constrainedWidget);
    }

}
