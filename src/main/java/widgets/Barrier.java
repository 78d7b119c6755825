package widgets;

/**
 * A helper that sits at the outermost edge of the widgets it references. barrierType is 0 left,
 * 1 right, 2 top or 3 bottom; gone widgets count only when allowsGoneWidgets is set.
 */
public final class Barrier extends ConstraintWidget {
    public int barrierType;
    public int margin;
    public boolean allowsGoneWidgets = true;
    /**
     * Only the first widgetCount entries count. The array starts with room for four.
     */
    public ConstraintWidget[] widgets = new ConstraintWidget[4];
    public int widgetCount;
}
