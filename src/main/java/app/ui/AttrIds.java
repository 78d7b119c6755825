/*
 * Exposes a static one-element array of integer resource identifiers.
 */
package app.ui;

public abstract class AttrIds {
    public static final int[] resourceIds = {2130903587};
}
