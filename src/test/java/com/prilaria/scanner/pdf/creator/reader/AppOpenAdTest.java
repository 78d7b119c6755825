package com.prilaria.scanner.pdf.creator.reader;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import adsclient.AppOpenAd;
import adsclient.LoadAdError;

import app.ui.AdLoadCallback;
import app.ui.AppOpenAdManager;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app open ad, driven by the process coming to the foreground. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    /**
     * This is the App instance's manager; Robolectric builds a new App for each test.
     */
    private final AppOpenAdManager ads = ((App) RuntimeEnvironment.getApplication()).appOpenAdManager;
    private ActivityController<StarterActivity> screen;

    @Before
    public void firstForeground() throws Exception {
        // androidx startup and ProcessLifecycleOwner keep their state per JVM, not per test's
        // process: reset them to a new process's state.
        set(AppInitializer.class, null, "sInstance", null);
        // A new process has counted no started or resumed activity and counts as already paused
        // and stopped. Only from that state does the first start count as coming to the
        // foreground.
        for (String name : new String[] {"startedCounter", "resumedCounter", "pauseSent", "stopSent"}) {
            set(ProcessLifecycleOwner.class, ProcessLifecycleOwner.get(), name,
                    name.endsWith("Sent") ? (Object) true : (Object) 0);
        }
        // This runs the startup initializers again, as a new process would at launch.
        Robolectric.setupContentProvider(InitializationProvider.class);
        screen = Robolectric.buildActivity(StarterActivity.class).setup();
        // Idling lets the first ad load complete before any test reads appOpenAd.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void set(Class<?> type, Object owner, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }

    /** Sends the process to the background and brings it back. */
    private void backAndForth() {
        screen.pause().stop();
        // ProcessLifecycleOwner reports the stop only after a delay. One second passes it, so the
        // restart counts as a new foreground.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.restart().resume();
    }

    @Test
    public void loadsThenShowsOnceAndReloadsAfterDismissal() {
        AppOpenAd first = ads.appOpenAd;
        assertNotNull(first);
        assertFalse(ads.isLoading);
        backAndForth();
        // Coming back to the foreground shows the ad that was loaded at start.
        assertTrue(first.shown);
        assertTrue(ads.isShowing);
        // Idling delivers the dismissal. That clears isShowing and starts a new load.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ads.isShowing);
        assertNotNull(ads.appOpenAd);
        assertNotSame(first, ads.appOpenAd);
        assertFalse(ads.appOpenAd.shown);
    }

    @Test
    public void showingAgedAndFailedAds() {
        AppOpenAd ad = ads.appOpenAd;
        // An ad already on screen: no second show.
        ads.isShowing = true;
        backAndForth();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ad.shown);
        assertSame(ad, ads.appOpenAd);

        // An ad loaded four hours ago: reloaded, not shown.
        ads.isShowing = false;
        // This moves the load time back without touching the ad, so only its age decides whether
        // it is shown.
        ads.loadTime -= 4 * 3600000L;
        backAndForth();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ad.shown);
        assertNotSame(ad, ads.appOpenAd);

        // An ad that fails to show: dropped and reloaded.
        ad = ads.appOpenAd;
        ad.shown = true;
        backAndForth();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ads.isShowing);
        assertNotNull(ads.appOpenAd);
        assertNotSame(ad, ads.appOpenAd);

        // A failed load lets the next one start.
        ads.appOpenAd = null;
        // This simulates a load in progress that only the failure callback can end; otherwise the
        // next foreground could not start a load.
        ads.isLoading = true;
        new AdLoadCallback(ads).onAdFailedToLoad(new LoadAdError("No fill."));
        backAndForth();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ads.appOpenAd);
    }
}
