/*
 * Follows the app's start from the launcher Intent, building each Activity the previous one
 * started until one stays open. It then prints that screen's visible non-empty texts and draws its
 * decor view into a PNG. Native graphics mode makes the drawing produce real pixels.
 */
package com.prilaria.scanner.pdf.creator.reader;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: launches the app as a device's launcher does, follows the screens it opens
 * until one stays, prints that screen's texts and writes a screenshot to target/launch-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchExample {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Without a launch Intent the loop would build nothing and activity would stay null.
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", intent);
        Activity activity = null;
        while (intent != null) {
            // Loads the class named by the Intent's component and checks that it is an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("Started " + type.getSimpleName());
            // A finishing screen hands on to the next started Intent. A screen that stays ends the
            // loop, and so does a finish that started nothing, leaving activity as the last screen
            // built.
            intent = activity.isFinishing() ? shadowOf(app).getNextStartedActivity() : null;
        }
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The bitmap takes the decor view's size after setup's layout; a zero width or height
        // would make createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The target directory must already exist, or opening the stream fails.
        try (FileOutputStream out = new FileOutputStream("target/launch-screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/launch-screen.png");
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped together with everything under it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, and any TextView subclass, such as a button or edit field, is
        // printed too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
