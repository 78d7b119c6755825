/*
 * Robolectric tests of the screen that lists saved page images from MyAppScans, reorders them by
 * drag handle, and writes them into a PDF. start() writes the pages and opens the activity.
 * order() reads the list's current order from the index in each file name. pageWidths() reads the
 * written PDF back, checking each page's size and image width. The tests drag a row with real
 * touch events, call the move callback directly, and run the PDF task on a set with an unreadable
 * file. The qualifier makes the screen 800dp tall.
 */
package com.scanlibrary;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;
import com.prilaria.scanner.pdf.creator.reader.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.scan.ScanTask;
import app.scan.ScannedPage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Pages of MyAppScans listed, reordered by dragging their handle, written into a PDF. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class ShowAllScansTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The app's external documents folder, where the pages folder and the PDF output folder both
     * live.
     */
    final File docs = app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
    final File dir = new File(docs, "MyAppScans");

    /** Saves pages AppName_<i>.jpeg of the given widths (0: not an image) and opens the list. */
    ShowAllScans start(int... widths) throws Exception {
        // The pages must be on disk before the activity is built, so the folder is created first.
        dir.mkdirs();
        for (int i = 0; i < widths.length; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, "AppName_" + i + ".jpeg"))) {
                // A width of 0 writes text bytes, which do not decode as an image.
                if (widths[i] == 0) out.write("not a picture".getBytes());
                else Bitmap.createBitmap(widths[i], 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        return Robolectric.buildActivity(ShowAllScans.class, new Intent(app, ShowAllScans.class)).setup().get();
    }

    /**
     * Up to 1000 rounds of 10 ms of looper time plus a 10 ms sleep. Advancing looper time also
     * runs delayed posts, which idle() alone would leave waiting.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    static String order(ShowAllScans a) {
        StringBuilder b = new StringBuilder();
        // charAt(8) is the character right after "AppName_", the page index; only one digit is
        // read, so this works for up to ten pages.
        for (ScannedPage p : a.scans) b.append(new File(p.imagePath).getName().charAt(8));
        return b.toString();
    }

    static void touch(View v, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** The page image widths of the PDF's pages, in page order; every page is A4. */
    static String pageWidths(PdfReader r) {
        StringBuilder b = new StringBuilder();
        for (int p = 1; p <= r.getNumberOfPages(); p++) {
            // 595 x 842 points is A4.
            assertEquals("595.0x842.0", r.getPageSize(p).getWidth() + "x" + r.getPageSize(p).getHeight());
            PdfDictionary xo = r.getPageN(p).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT);
            // Reads the first XObject in the page's resources, which the helper treats as the page
            // image.
            PdfDictionary image = (PdfDictionary) PdfReader.getPdfObject(xo.get(xo.getKeys().iterator().next()));
            b.append(image.getAsNumber(PdfName.WIDTH).intValue()).append(' ');
        }
        return b.toString();
    }

    @Test
    public void dragLastPageToTopAndCreatePdf() throws Exception {
        ShowAllScans a = start(100, 200, 300);
        RecyclerView list = a.findViewById(R.id.scanList);
        View row = list.getChildAt(2), handle = row.findViewById(R.id.pageDragHandle);
        // The third row's image arrives later, so the drag waits until it is set.
        await(() -> ((ImageView) row.findViewById(R.id.pageImage)).getDrawable() != null);
        // The handle's top is relative to its row, so the row's top is added to get list
        // coordinates for the handle's centre.
        float x = handle.getLeft() + handle.getWidth() / 2f, y = row.getTop() + handle.getTop() + handle.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        touch(list, MotionEvent.ACTION_MOVE, x, y - 10);
        // Moving up 1.1 row heights passes the middle row, so the last page swaps with it: "012"
        // becomes "021".
        touch(list, MotionEvent.ACTION_MOVE, x, y - row.getHeight() * 1.1f);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("021", order(a));
        // 2.5 rows up reaches the first row, while the finger is still down.
        touch(list, MotionEvent.ACTION_MOVE, x, y - row.getHeight() * 2.5f);
        // A draw pass is run on a throwaway 1x1 canvas before the dragged row's elevation is read.
        list.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        assertEquals(1f, row.getElevation(), 0f);
        touch(list, MotionEvent.ACTION_UP, x, y - row.getHeight() * 2.5f);
        // A second of looper time lets the drop animation finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the drop, the page that started last is first: "201".
        assertEquals("201", order(a));
        // After settling, the row has neither elevation nor offset.
        assertEquals(0f, row.getElevation() + row.getTranslationY(), 0f);

        a.findViewById(R.id.createPdf).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.pdfName);
        // The name field comes prefilled; the text set here becomes the PDF's file name.
        assertTrue(name.getText().toString().startsWith("Scan_"));
        name.setText("Receipts");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(a::isFinishing);
        // Page images follow the reordered list: widths 300, 100 and 200.
        assertEquals("300 100 200 ", pageWidths(new PdfReader(new File(docs, "Beta_Scanner_pdfs/Receipts.pdf").getPath())));
        // The pages folder is removed once the PDF is written.
        assertFalse(dir.exists());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.prilaria.scanner.pdf.creator.reader.MainActivity", next.getComponent().getClassName());
        // The flags must equal NO_HISTORY exactly, with no other flag set.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY, next.getFlags());
    }

    @Test
    public void movedPageTakesTargetPlaceAndOthersShift() throws Exception {
        ShowAllScans a = start(100, 200, 300);
        RecyclerView list = a.findViewById(R.id.scanList);
        // Moving position 0 onto 2 puts page 0 last and shifts pages 1 and 2 up, rather than
        // swapping 0 and 2.
        a.touchHelper.callback.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(2));
        assertEquals("120", order(a));
    }

    @Test
    public void pdfSkipsUnreadableImageAndScalesToUsableWidthCentred() throws Exception {
        ShowAllScans a = start(100, 0, 400);
        // Runs the PDF task directly with the name "T", skipping the name dialog.
        new ScanTask("T", a).execute(new Void[0]);
        await(a::isFinishing);
        PdfReader r = new PdfReader(new File(docs, "Beta_Scanner_pdfs/T.pdf").getPath());
        // The unreadable middle page is left out, so the PDF has two pages.
        assertEquals("100 400 ", pageWidths(r));
        // 523 = 595 - 2 * 36 wide at x 36, height in proportion (50 / 100 * 523, 50 / 400 * 523).
        assertTrue(new String(r.getPageContent(1)).contains("523 0 0 261.5 36 "));
        // 50 / 400 * 523 = 65.375, written as 65.38.
        assertTrue(new String(r.getPageContent(2)).contains("523 0 0 65.38 36 "));
    }
}
