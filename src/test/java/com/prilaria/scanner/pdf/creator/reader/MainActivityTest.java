/*
 * Tests MainActivity's list of files in its pdfFolder. setUp writes two PDFs and a text file, and
 * the list is expected to show only the PDFs with their sizes. Rows exist only once the
 * RecyclerView is measured and laid out, which rows() does at 480 by 800 before reading each row's
 * two TextViews. The tests open a row with ACTION_VIEW through a FileProvider Uri, use the row
 * popup for info, share and rename, and check that a denial from either permission path shows the
 * message and leaves the list empty.
 */
package com.prilaria.scanner.pdf.creator.reader;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.MainActivityCallbacks;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The PDF list: listing, opening, the row menu and the permission result. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;
    private File folder;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // FileProvider keeps its roots in a static cache; each test has new folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Registers the provider so that content Uris the screen hands out can be opened through
        // the ContentResolver.
        Robolectric.setupContentProvider(FileProvider.class);
        folder = MainActivity.pdfFolder(app);
        folder.mkdirs();
        // 2048 bytes shows as 2.05 kB (2048 / 1000 rounded), so sizes use decimal kilobytes;
        // notes.txt is there to be filtered out.
        write("a.pdf", 2048);
        write("b.pdf", 10);
        write("notes.txt", 5);
    }

    private void write(String name, int size) throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            out.write(new byte[size]);
        }
    }

    private MainActivity start() {
        // With the permission granted, the list loads at setup; idling runs anything posted to the
        // main looper before assertions.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String rows(RecyclerView list) {
        // The list's children are read in layout order, which matches list position for these few
        // rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            sb.append(((TextView) row.findViewById(R.id.textView8)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.textView9)).getText()).append(';');
        }
        return sb.toString();
    }

    @Test
    public void listsAndOpensPdfs() throws Exception {
        MainActivity activity = start();
        // Rows show name and size, a.pdf before b.pdf, with the text file excluded.
        assertEquals("a.pdf 2.05 kB;b.pdf 10 B;", rows(activity.mBinding.pdfList));
        assertEquals(View.VISIBLE, activity.mBinding.nativeTemplate.getVisibility());
        assertEquals("Sample ad", activity.mBinding.nativeTemplate.headlineView.getText());
        assertEquals(View.GONE, activity.mBinding.permissionText.getVisibility());

        // Clicking b.pdf views it through a content Uri; reading its 10 bytes back through the
        // resolver shows the Uri points at that file.
        activity.mBinding.pdfList.getChildAt(1).performClick();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The flags must be exactly NEW_TASK plus GRANT_READ_URI_PERMISSION.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION, view.getFlags());
        assertEquals(10, app.getContentResolver().openInputStream(view.getData()).available());

        // checkActivities(true) makes starting an Intent that no installed activity handles throw.
        // With no viewer present, the click must let no exception out and start nothing.
        shadowOf(app).checkActivities(true);
        activity.mBinding.pdfList.getChildAt(1).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private PopupMenu menu(MainActivity activity, int row, int item) {
        rows(activity.mBinding.pdfList);
        activity.mBinding.pdfList.getChildAt(row).findViewById(R.id.imageView3).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's click listener directly with the chosen item and requires it to report
        // the item handled.
        assertTrue(shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item)));
        return popup;
    }

    private static void rename(String entry) {
        // Fills the first EditText in the latest dialog, presses the positive button, then idles
        // so that the list refresh runs.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = find(dialog.getWindow().getDecorView());
        input.setText(entry);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditText find(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // Depth-first search that returns null when no EditText lies under the view.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void menuShowsInfoSharesAndRenames() throws Exception {
        MainActivity activity = start();
        File a = new File(folder, "a.pdf");

        menu(activity, 0, R.id.info_item);
        AlertDialog info = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) info.findViewById(android.R.id.message)).getText().toString();
        // The date part varies, so only the start and end of the message are fixed.
        assertTrue(message, message.startsWith("Name: a.pdf\nSize: 2.05 kB\nDate: "));
        assertTrue(message, message.endsWith("Folder: " + folder.getPath()));

        menu(activity, 0, R.id.pdf_share);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share goes through a chooser wrapping an ACTION_SEND with the file as its stream; 2048
        // readable bytes show it is a.pdf.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(2048, app.getContentResolver().openInputStream(stream).available());

        menu(activity, 0, R.id.rename_doc);
        assertEquals("Document Name..", ((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // Renaming to Taxes adds .pdf, removes a.pdf, and the list shows the new name in the same
        // position.
        rename("Taxes");
        assertFalse(a.exists());
        assertEquals("Taxes.pdf 2.05 kB;b.pdf 10 B;", rows(activity.mBinding.pdfList));

        menu(activity, 1, R.id.rename_doc);
        // An empty name leaves both files and the list unchanged.
        rename("");
        assertEquals("Taxes.pdf 2.05 kB;b.pdf 10 B;", rows(activity.mBinding.pdfList));
    }

    @Test
    public void anyDeniedPermissionShowsTheMessage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Whatever code the screen requested with, a denial shows the message and sets no adapter.
        int code = shadowOf(activity).getLastRequestedPermission().requestCode;
        activity.onRequestPermissionsResult(code, new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(View.VISIBLE, activity.mBinding.permissionText.getVisibility());
        assertNull(activity.mBinding.pdfList.getAdapter());

        // The result map counts as a denial if any entry is false, even with the media permission
        // granted.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        Map<String, Boolean> result = new LinkedHashMap<>();
        result.put(Manifest.permission.READ_MEDIA_IMAGES, true);
        result.put(Manifest.permission.CAMERA, false);
        new MainActivityCallbacks(second).onActivityResult(result);
        assertEquals(View.VISIBLE, second.mBinding.permissionText.getVisibility());
        assertNull(second.mBinding.pdfList.getAdapter());
    }
}
