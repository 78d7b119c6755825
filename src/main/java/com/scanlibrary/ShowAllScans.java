package com.scanlibrary;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.scan.ScanAdapter;
import app.scan.ScanListOwner;
import app.scan.ScannedPage;
import app.scan.ScansHost;
import app.scan.SwipeCallback;

import com.prilaria.scanner.pdf.creator.reader.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import recycler.TouchHelper;

/**
 * Lists the saved pages of MyAppScans, oldest first; a page is moved by dragging its handle, and
 * "Create PDF" writes the pages in list order into a PDF named by the user.
 */
public final class ShowAllScans extends AppCompatActivity implements ScansHost, ScanListOwner {
    public final ArrayList<ScannedPage> scans = new ArrayList<>();
    public TouchHelper touchHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_all_scans);
        File folder;
        // Android Q and later use the app's own documents folder, earlier versions the shared
        // storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            folder = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "MyAppScans");
        } else {
            folder = new File(Environment.getExternalStorageDirectory(), "MyAppScans");
        }
        // listFiles is null for a missing or unreadable folder, leaving the list empty.
        File[] files = folder.listFiles();
        if (files != null) {
            // The saved names carry the save time (AppName_yyyyMMdd_HHmmss), so name order is
            // oldest first.
            Arrays.sort(files);
            for (File file : files) {
                // Lower-casing makes the extension check ignore case, so .JPG and .Jpeg count.
                String name = file.getName().toLowerCase();
                if (!name.endsWith(".jpeg") && !name.endsWith(".jpg")) continue;
                ScannedPage page = new ScannedPage();
                page.imagePath = file.getAbsolutePath();
                scans.add(page);
            }
        }
        // The adapter works on this same list, so moved pages keep their new order for the PDF.
        ScanAdapter adapter = new ScanAdapter(scans, this);
        RecyclerView list = findViewById(R.id.scanList);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Dragging goes through SwipeCallback, which reorders pages through the adapter.
        touchHelper = new TouchHelper(new SwipeCallback(adapter));
        touchHelper.attachToRecyclerView(list);
        View createPdf = findViewById(R.id.createPdf);
        // A PDF without pages cannot be written, so the button needs at least one page.
        createPdf.setEnabled(!scans.isEmpty());
        // With null field and name, this instance only opens the dialog. OK gets a listener of its
        // own.
        createPdf.setOnClickListener(new CreatePdfListener(this, null, null));
    }
}
