/*
 * A no-argument Kotlin function bound to a StarterActivity that starts another activity when
 * invoked, with kind choosing which one: 0 and 3 open CustomCameraUI, 1 and 4 open
 * GalleryActivity, 2 opens MainActivity, and any other kind opens MainActivity and closes the
 * drawer.
 */
package app.ui;

import android.content.Intent;

import com.prilaria.scanner.pdf.creator.reader.CustomCameraUI;
import com.prilaria.scanner.pdf.creator.reader.GalleryActivity;
import com.prilaria.scanner.pdf.creator.reader.MainActivity;
import com.prilaria.scanner.pdf.creator.reader.StarterActivity;

import databinding.MainBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NavigationAction extends Lambda implements Function0 {
    public final int kind;
    public final StarterActivity activity;

    public NavigationAction(StarterActivity starterActivity, int i) {
        // The 0 passed to Lambda is the arity, which matches Function0 taking no arguments.
        super(0);
        this.kind = i;
        this.activity = starterActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        StarterActivity starterActivity = this.activity;
        switch (i) {
            case 0:
                // Each start uses the activity as the Intent's context and names the target class
                // explicitly.
                starterActivity.startActivity(new Intent(starterActivity, CustomCameraUI.class));
                break;
            case 1:
                starterActivity.startActivity(new Intent(starterActivity, GalleryActivity.class));
                break;
            case 2:
                starterActivity.startActivity(new Intent(starterActivity, MainActivity.class));
                break;
            case 3:
                starterActivity.startActivity(new Intent(starterActivity, CustomCameraUI.class));
                break;
            case 4:
                starterActivity.startActivity(new Intent(starterActivity, GalleryActivity.class));
                break;
            // Any kind other than 0 to 4 starts MainActivity and then closes the drawer.
            // layoutBinding must be non-null here, unlike in StarterAdListener.
            default:
                starterActivity.startActivity(new Intent(starterActivity, MainActivity.class));
                MainBinding mainBinding = starterActivity.layoutBinding;
                mainBinding.drawerLayout.closeDrawers();
                break;
        }
        // Every kind returns the shared Unit, so callers always get a value.
        return Unit.INSTANCE;
    }
}
