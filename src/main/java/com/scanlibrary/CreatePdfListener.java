/*
 * Two instances of this class play the two roles. ShowAllScans builds one with no input field and
 * no default name for its button. That instance's view click builds a second one, holding the
 * dialog's field and the generated name, as the OK listener. Only the second instance's dialog
 * click reads those fields, and it hands the chosen name and the shared activity to ScanTask.
 */
package com.scanlibrary;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.scan.ScanTask;
import app.ui.CancelClickListener;

import com.prilaria.scanner.pdf.creator.reader.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * As the "Create PDF" button's listener, asks for the PDF's name with a default filled in; as the
 * name dialog's OK listener, writes the PDF under the entered name (the default when left empty).
 */
public final class CreatePdfListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final ShowAllScans activity;
    /**
     * Null on the button's instance; it is set only on the instance made as the OK listener.
     */
    public final EditText input;
    public final String defaultName;

    public CreatePdfListener(ShowAllScans activity, EditText input, String defaultName) {
        this.activity = activity;
        this.input = input;
        this.defaultName = defaultName;
    }

    @Override
    public final void onClick(View v) {
        // The default is Scan_ followed by eight date digits, an underscore and six time digits;
        // Locale.US keeps those digits ASCII in any device locale.
        String name = "Scan_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_pdf_name, null);
        EditText editText = view.findViewById(R.id.pdfName);
        editText.setText(name);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.pdf_name)
                .setView(view)
                .setPositiveButton(android.R.string.ok, new CreatePdfListener(activity, editText, name))
                .setNegativeButton(android.R.string.cancel, new CancelClickListener())
                .show();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String name = input.getText().toString().trim();
        // An entry of only whitespace also falls back to the generated default, since the text is
        // trimmed first.
        if (name.length() == 0) name = defaultName;
        new ScanTask(name, activity).execute(new Void[0]);
    }
}
