package layout;

/**
 * Marks a layout that holds other views.
 */
public interface LayoutParent {
}
