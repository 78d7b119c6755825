package measurer;

import measures.Measure;
import widgets.ConstraintWidget;

/**
 * Measures one widget: reads the behaviours and dimensions in measure and writes the measured
 * size, baseline and whether a solver pass is needed back into it.
 */
public interface Measurer {
    /**
     * Returns nothing. The results go into the fields of measure.
     */
    void measure(ConstraintWidget widget, Measure measure);
}
