package databinding;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Views of the home screen: the drawer layout (its root) and the included ad holder.
 */
public final class MainBinding {
    public final DrawerLayout drawerLayout;
    /**
     * The ad's template is reached through adHolder.starterTemplate.
     */
    public final StarterAdHolderBinding adHolder;

    public MainBinding(DrawerLayout drawerLayout, StarterAdHolderBinding adHolder) {
        this.drawerLayout = drawerLayout;
        this.adHolder = adHolder;
    }
}
