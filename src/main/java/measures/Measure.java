/*
 * The caller fills the behaviours, dimensions and strategy; the Measurer writes the measured size,
 * baseline and needsSolverPass back into the same object.
 */
package measures;

/**
 * The input and output of one Measurer.measure call.
 */
public final class Measure {
    public int horizontalBehavior;
    public int verticalBehavior;
    public int horizontalDimension;
    public int verticalDimension;
    public int strategy;
    public int measuredWidth;
    public int measuredHeight;
    public int measuredBaseline;
    public boolean measuredHasBaseline;
    public boolean needsSolverPass;
}
