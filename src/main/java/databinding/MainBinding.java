package databinding;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.internal.ads.ld;

/**
 * Views of the home screen: the drawer layout (its root) and the included ad holder.
 */
public final class MainBinding {
    public final DrawerLayout drawerLayout;
    public final ld adHolder;

    public MainBinding(DrawerLayout drawerLayout, ld adHolder) {
        this.drawerLayout = drawerLayout;
        this.adHolder = adHolder;
    }
}
