/*
 * Robolectric tests of the home screen activity. Each test gets a fresh activity from open(),
 * taken through its start-up lifecycle, with the main looper drained so work it posted has run.
 * The first test checks the ad template. It then clicks six views, three on the screen and three
 * in the drawer, checks that each starts one of three screens, and checks that the drawer ends up
 * hidden. The second test drives the rate dialog twice: once when no app handles the store link,
 * and once when one does.
 */
package com.prilaria.scanner.pdf.creator.reader;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.prilaria.scanner.pdf.creator.reader.Ads.nativetemplates.TemplateView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen: its ad, its buttons and drawer, and the rate dialog. */
@RunWith(RobolectricTestRunner.class)
public class StarterActivityTest {
    /**
     * The application context, shared with the shadows that record started activities and shown
     * toasts.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StarterActivity home;

    @Before
    public void open() {
        // setup() runs create, start, resume and visible, so the views exist before any test looks
        // them up.
        home = Robolectric.buildActivity(StarterActivity.class, new Intent(app, StarterActivity.class)).setup().get();
        // Runs whatever the activity posted to the main thread during setup, so assertions see its
        // settled state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsAdAndEachButtonOpensItsScreen() {
        TemplateView ad = home.findViewById(R.id.starterTemplate);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals("Sample ad", ad.headlineView.getText().toString());
        assertEquals(app.getColor(0x7f05031f), ((ColorDrawable) ad.getBackground()).getColor());
        // The two arrays pair up by index modulo 3: buttons 0 and 3 expect screens[0], 1 and 4
        // expect screens[1], and 2 and 5 expect screens[2].
        int[] buttons = {R.id.cameraButton, R.id.galleryButton, R.id.pdfsButton,
                R.id.drawerCamera, R.id.drawerGallery, R.id.drawerPdfs};
        Class<?>[] screens = {CustomCameraUI.class, GalleryActivity.class, MainActivity.class};
        DrawerLayout drawer = home.findViewById(R.id.drawerLayout);
        // Opened without animation, so isDrawerOpen is true at once. The loop expects it to stay
        // true before every click, even after drawer items were clicked.
        drawer.openDrawer(GravityCompat.START, false);
        for (int kind = 0; kind < buttons.length; kind++) {
            assertTrue(drawer.isDrawerOpen(GravityCompat.START));
            home.findViewById(buttons[kind]).performClick();
            // getNextStartedActivity removes one recorded intent per call, so each check stays in
            // step with its own click.
            assertEquals(screens[kind % 3].getName(),
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        // Robolectric draws no frames: run the frame's scroll step once the slide's time is over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        // isDrawerVisible is stricter than isDrawerOpen: it turns false only once the drawer has
        // slid fully off screen.
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));
    }

    /** Clicks Rate, then the dialog's button, and returns the dialog. */
    private Dialog rate() {
        // getLatestDialog returns the most recently shown dialog, so this relies on the rate click
        // being the last thing that showed one.
        home.findViewById(R.id.drawerRate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.rateButton).performClick();
        // Clicking the dialog's button must dismiss it whatever happens next, found app or not.
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void rateOpensStoreOrSaysNotFound() {
        // With checkActivities on, startActivity throws when no activity resolves the intent, so
        // the first rate ends in the "Not Found" toast and starts nothing.
        shadowOf(app).checkActivities(true);
        rate();
        assertEquals("Not Found", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        // Clears recorded toasts so the final assertNull sees only what the second rate produced.
        ShadowToast.reset();
        // The intent the activity is expected to start: a view of the store details page for this
        // package.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName()));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "store.Details";
        // Makes the package manager resolve that intent, so the second startActivity succeeds
        // under checkActivities.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, store);
        rate();
        // filterEquals compares action, data, type, class, package and categories, ignoring extras
        // and flags.
        assertTrue(market.filterEquals(shadowOf(app).getNextStartedActivity()));
        assertNull(ShadowToast.getLatestToast());
    }
}
