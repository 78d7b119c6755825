package solver.runs;

/**
 * Told when a node it depends on has resolved.
 */
public interface Dependency {
    /**
     * node is the node that resolved. A node with several dependencies is told once for each of
     * them.
     */
    void update(Dependency node);
}
