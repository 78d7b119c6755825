/*
 * Drives app start from the launcher Intent. launch() requires SplashActivity to finish and
 * returns the screen it starts next: PrivacyPolicy until an acceptance is stored, StarterActivity
 * after that. Accepting stores true under "accept" and reopens the splash. Declining must call
 * System.exit(0), which a SecurityManager installed just for the click turns into an exception
 * before the saved manager is restored.
 */
package com.prilaria.scanner.pdf.creator.reader;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** App start and privacy consent, from the launcher Intent on. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts what the launcher starts and returns the Intent of the screen it opened next. */
    private Intent launch() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        assertTrue(splash.isFinishing());
        // getNextStartedActivity removes the Intent it returns, so each call consumes one started
        // screen.
        return shadowOf(app).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void acceptOnceThenLauncherOpensHome() {
        // The MultiDex log line and a non-null ad manager show that the App's start-up ran before
        // any screen opened.
        assertTrue(ShadowLog.getLogsForTag("MultiDex").stream().anyMatch(l -> l.msg.startsWith("VM has multidex")));
        assertNotNull(((App) app).appOpenAdManager);
        Intent intent = launch();
        assertOpens(PrivacyPolicy.class, intent);
        PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class, intent).setup().get();
        policy.findViewById(R.id.acceptButton).performClick();
        assertTrue(policy.isFinishing());
        assertTrue(PrivacyPolicy.preferencesOf(app).getBoolean("accept", false));
        // Accepting reopens the splash, and a second launch now skips the policy screen.
        assertOpens(SplashActivity.class, shadowOf(app).getNextStartedActivity());
        assertOpens(StarterActivity.class, launch());
    }

    @Test
    public void declineExitsAndStoredFalseAsksAgain() {
        // A stored false counts the same as no answer, so the policy screen opens again.
        PrivacyPolicy.preferencesOf(app).edit().putBoolean("accept", false).commit();
        Intent intent = launch();
        assertOpens(PrivacyPolicy.class, intent);
        PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class, intent).setup().get();
        int[] status = {-1};
        SecurityManager saved = System.getSecurityManager();
        // checkExit records the status and throws so that the JVM keeps running; checkPermission
        // is left empty so that restoring the saved manager afterwards is not refused.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            policy.findViewById(R.id.declineButton).performClick();
            // Reached only if the click returned normally, meaning exit was never called.
            fail("no System.exit");
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(saved);
        }
        assertEquals(0, status[0]);
        assertTrue(policy.isFinishing());
        // Reading with a default of true shows that declining wrote false rather than leaving the
        // key absent.
        assertFalse(PrivacyPolicy.preferencesOf(app).getBoolean("accept", true));
    }
}
