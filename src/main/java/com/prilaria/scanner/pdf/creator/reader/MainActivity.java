/*
 * Lists the app's saved PDFs and acts on them. onCreate binds the views and asks for the storage
 * permissions; the result goes to MainActivityCallbacks, which also gets the native ad.
 * initAfterPermissions attaches a PdfListAdapter over the pdfs list, and loadPdfs fills that list
 * from pdfFolder. The adapter reports row actions back through the RenameListener methods:
 * onCancel reloads the list, onFailure shares the file, and onSelect shows its details.
 */
package com.prilaria.scanner.pdf.creator.reader;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adsclient.NativeAdLoader;

import alert.DialogParams;

import app.ui.MainActivityCallbacks;
import app.ui.PdfInfo;
import app.ui.RenameListener;

import kotlin.NotImplementedError;

import com.prilaria.scanner.pdf.creator.reader.Ads.nativetemplates.TemplateView;

import databinding.PdfListBinding;

import dialogs.DialogBuilder;

import ui.pdflist.PdfListAdapter;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * Lists the PDFs of Beta_Scanner_pdfs once the storage permissions are granted; rows open,
 * share, rename and describe their file. Shows a native ad above the list.
 */
public final class MainActivity extends AppCompatActivity implements RenameListener {
    /**
     * Built by hand in onCreate from the list, the permission text and the ad template.
     */
    public PdfListBinding mBinding;
    /**
     * The same list object the adapter is given, so loadPdfs refreshes rows by changing it and
     * notifying.
     */
    public final ArrayList<PdfInfo> pdfs = new ArrayList<>();
    public PdfListAdapter adapter;
    /**
     * Receives the permission result and the native-ad load.
     */
    private final MainActivityCallbacks callbacks = new MainActivityCallbacks(this);

    /** The folder ScanTask writes the PDFs to, as PdfViewHolder finds it. */
    public static File pdfFolder(Context context) {
        // From API 29 the folder is in the app's own external documents folder; below that it is
        // in the shared storage root.
        if (Build.VERSION.SDK_INT >= 29) {
            return new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Beta_Scanner_pdfs");
        }
        return new File(Environment.getExternalStorageDirectory(), "Beta_Scanner_pdfs");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_list);
        mBinding = new PdfListBinding((RecyclerView) findViewById(R.id.pdfList),
                (AppCompatTextView) findViewById(R.id.permissionText), (TemplateView) findViewById(R.id.nativeTemplate));
        String[] permissions;
        // API 33+ asks for media images, 29 to 32 for read only, and older levels for read and
        // write.
        if (Build.VERSION.SDK_INT >= 33) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else if (Build.VERSION.SDK_INT >= 29) {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        } else {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        // Registered and launched during onCreate; the permission result arrives at callbacks.
        registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), callbacks).launch(permissions);
    }

    public final void initAfterPermissions() {
        // The activity is passed both as context and as the listener for row actions.
        adapter = new PdfListAdapter(pdfs, this, this);
        mBinding.pdfList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.pdfList.setAdapter(adapter);
    }

    public final void startAfterPermissions() {
        loadPdfs();
        NativeAdLoader.load(this, callbacks);
    }

    /** Reads the folder's *.pdf files, by name, into the list. */
    public final void loadPdfs() {
        pdfs.clear();
        // Returns null when the folder is missing or cannot be read, which leaves an empty list.
        File[] files = pdfFolder(this).listFiles();
        if (files != null) {
            // Sorted by path; since all files share one folder, this is by name.
            Arrays.sort(files);
            for (File file : files) {
                // Takes only regular files whose names end in lowercase ".pdf", so "Scan.PDF" is
                // left out; the size is shown in a readable form such as "1.2 MB".
                if (file.isFile() && file.getName().endsWith(".pdf")) {
                    pdfs.add(new PdfInfo(file.getName(), Formatter.formatFileSize(this, file.length()), file.getAbsolutePath()));
                }
            }
        }
        // Still null when this runs before initAfterPermissions.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Not called: PdfViewHolder.onRename renames, then reloads through onCancel. */
    @Override
    public void onRename(String oldName, String newName) {
        throw new NotImplementedError();
    }

    /** After a rename or an empty entry: the list is read again. */
    @Override
    public void onCancel() {
        loadPdfs();
    }

    /** Shares the PDF at the path. */
    @Override
    public void onFailure(String path) {
        // Uses the same ".provider" authority as ScanFiles, so the app's FileProvider must cover
        // this folder.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the app the user picks read the file behind the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.pdf_share_title)));
    }

    /** Shows the name, size, date and folder of the PDF at the path. */
    @Override
    public void onSelect(String path) {
        File file = new File(path);
        DialogBuilder builder = new DialogBuilder(this);
        DialogParams params = builder.params;
        params.title = getString(R.string.pdf_info_title);
        // Fills the message's four arguments in order: name, readable size, local date and time,
        // parent folder.
        params.message = getString(R.string.pdf_info_message, file.getName(), Formatter.formatFileSize(this, file.length()),
                DateFormat.getDateTimeInstance().format(new Date(file.lastModified())), file.getParent());
        params.positiveText = getString(android.R.string.ok);
        builder.create().show();
    }
}
