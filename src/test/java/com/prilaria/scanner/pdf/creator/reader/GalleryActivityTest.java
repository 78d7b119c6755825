/*
 * Checks GalleryActivity. Once media access is granted it starts an ACTION_GET_CONTENT picker for
 * a result. A single picked Uri, or a ClipData list, is copied into ScanData.images before
 * ScanActivity starts, with batch false for one picture and true for three. A cancelled pick
 * returns to StarterActivity and finishes. pick() requires the picker to be the next Intent
 * started for a result and delivers the answer through the shadow.
 */
package com.prilaria.scanner.pdf.creator.reader;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.scanlibrary.ScanActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import scan.ScanData;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
    static final String[] PERM = {"android.permission.READ_MEDIA_IMAGES"};
    Application app = RuntimeEnvironment.getApplication();

    GalleryActivity start() {
        return Robolectric.buildActivity(GalleryActivity.class, new Intent(app, GalleryActivity.class)).setup().get();
    }

    static Uri uri(int i) {
        return Uri.parse("content://media/external/images/media/" + i);
    }

    /** The picker the screen opened answers with the given result. */
    static void pick(GalleryActivity gallery, int code, Intent data) {
        ShadowActivity shadow = shadowOf(gallery);
        // This call consumes the pending picker Intent, so a later call sees the next one or null.
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadow.receiveResult(picker, code, data);
    }

    @Test
    public void picksOneOrSeveral() {
        shadowOf(app).grantPermissions(PERM);
        pick(start(), Activity.RESULT_OK, new Intent().setData(uri(1)));
        Intent scan = shadowOf(app).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        assertFalse(scan.getBooleanExtra("batch", true));
        assertEquals(Arrays.asList(uri(1)), ScanData.images);

        // Three items sit on one ClipData, and ScanData must keep them in the same order.
        ClipData clip = ClipData.newRawUri("", uri(1));
        clip.addItem(new ClipData.Item(uri(2)));
        clip.addItem(new ClipData.Item(uri(3)));
        Intent three = new Intent();
        three.setClipData(clip);
        pick(start(), Activity.RESULT_OK, three);
        assertTrue(shadowOf(app).getNextStartedActivity().getBooleanExtra("batch", false));
        assertEquals(Arrays.asList(uri(1), uri(2), uri(3)), ScanData.images);
    }

    @Test
    public void cancelledPickGoesHome() {
        shadowOf(app).grantPermissions(PERM);
        GalleryActivity gallery = start();
        pick(gallery, Activity.RESULT_CANCELED, null);
        assertEquals(StarterActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void permissionResults() {
        GalleryActivity gallery = start();
        // Without a grant, the screen asks only for READ_MEDIA_IMAGES, with code 3.
        ShadowActivity.PermissionsRequest request = shadowOf(gallery).getLastRequestedPermission();
        assertEquals(3, request.requestCode);
        assertArrayEquals(PERM, request.requestedPermissions);
        // Clears any result request left from start-up so the loop below sees only what the
        // permission results start.
        shadowOf(gallery).getNextStartedActivityForResult();
        String[] two = {PERM[0], "android.permission.CAMERA"};
        // Empty, denied and partly denied results all show the toast and open no picker; the
        // two-value case is paired with two permission names.
        int[][] denied = {{}, {-1}, {0, -1}};
        for (int[] results : denied) {
            gallery.onRequestPermissionsResult(3, results.length == 2 ? two : PERM, results);
            assertEquals("Permissions denied. Cannot access the gallery.", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(gallery).getNextStartedActivityForResult());
        }
        // A single granted result opens the picker.
        gallery.onRequestPermissionsResult(3, PERM, new int[]{0});
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(gallery).getNextStartedActivityForResult().intent.getAction());
    }
}
