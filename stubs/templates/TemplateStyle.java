// Stand-in for the native template style (no network, no real SDK).
package templates;

import android.graphics.drawable.ColorDrawable;

/**
 * The style a TemplateView applies: its background.
 */
public final class TemplateStyle {
    public ColorDrawable background;
}
