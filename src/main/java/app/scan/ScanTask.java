/*
 * Runs one of two background jobs, chosen by the mode that each constructor sets. Mode 0 writes
 * every scanned page image into one PDF and deletes the scan folder. It then opens a fixed
 * activity by its explicit component and finishes the host. Mode 1 maps the four crop points from
 * the on-screen image to bitmap pixels and crops through the scan activity. It saves the result to
 * the cache and adds a result fragment that carries the result's Uri. In mode 1, onPreExecute
 * shows the progress dialog that onPostExecute later dismisses; mode 0 shows no dialog.
 */
package app.scan;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.scanlibrary.ScanActivity;
import com.scanlibrary.ShowAllScans;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import pdfdoc.DocumentError;
import pdfdoc.ElementError;
import pdfdoc.PageDocument;
import pdfdoc.PageImage;
import pdfwrite.DocWriter;
import text.Strings;

public final class ScanTask extends AsyncTask {
    public final int mode;
    public final Object input;
    public final Object target;

    /**
     * The target must be a ShowAllScans, because both the background step and the post step cast
     * it to that type.
     */
    public ScanTask(String pdfName, ScansHost activity) {
        this.mode = 0;
        this.input = pdfName;
        this.target = activity;
    }

    @Override
    public final Object doInBackground(Object[] voids) {
        int i = this.mode;
        Void[] gvoids = (Void[]) voids;
        switch (i) {
            case 0:
                ShowAllScans context = (ShowAllScans) this.target;
                context.getClass();
                File directory;
                // From Android 10 the folder lives in the app's own documents directory; before
                // that it sits at the external storage root.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    directory = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Beta_Scanner_pdfs");
                } else {
                    directory = new File(Environment.getExternalStorageDirectory(), "Beta_Scanner_pdfs");
                }
                // If the folder is missing and can't be created, the PDF step is skipped, but
                // onPostExecute still launches the next activity.
                if (!directory.exists() && !directory.mkdirs()) {
                    Log.e("CreatePdf", "Failed to create directory: " + directory.getAbsolutePath());
                } else {
                    File pdfFile = new File(directory, Strings.append(new StringBuilder(), (String) this.input, ".pdf"));
                    PageDocument document = new PageDocument();
                    FileOutputStream fileOutputStream = null;
                    try {
                        fileOutputStream = new FileOutputStream(pdfFile);
                        DocWriter.attach(document, fileOutputStream);
                    } catch (DocumentError | FileNotFoundException e) {
                        e.printStackTrace();
                        try { if (fileOutputStream != null) fileOutputStream.close(); } catch (IOException ignored) {}
                        break;
                    }
                    ArrayList pages = context.scans;
                    document.open();
                    Iterator it = pages.iterator();
                    while (it.hasNext()) {
                        ScannedPage page = (ScannedPage) it.next();
                        PageImage image;
                        try {
                            // A page whose image fails to load is skipped, and the rest still go
                            // into the document.
                            image = PageImage.fromPath(page.imagePath);
                        } catch (ElementError | IOException e2) {
                            e2.printStackTrace();
                            continue;
                        }
                        // Each image is scaled to the page width inside the margins. E.g. a page
                        // width of 595 with margins of 36 leaves 523, so a 1046-pixel image is
                        // scaled to 50 percent.
                        image.scalePercent((document.pageSize.getWidth() - document.leftMargin - document.rightMargin) / image.getWidth() * 100.0f);
                        image.alignment = 5;
                        try { document.add(image); } catch (DocumentError e) { e.printStackTrace(); }
                    }
                    document.close();
                    File cleanDir;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        cleanDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "MyAppScans");
                    } else {
                        cleanDir = new File(Environment.getExternalStorageDirectory(), "MyAppScans");
                    }
                    try {
                        // The scan folder is removed only after the document is closed, and a
                        // failure here is only logged.
                        ScanFiles.deleteRecursively(cleanDir);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                CropFragment fragment = (CropFragment) this.target;
                Bitmap bitmap = fragment.bitmap;
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // These ratios convert view coordinates into bitmap pixels. E.g. a 2000-pixel-wide
                // bitmap shown in a view 500 wide gives scaleX 4, so a point at x 100 becomes 400.
                float scaleX = ((float) width) / fragment.binding.sourceImageView.getWidth();
                float scaleY = ((float) height) / fragment.binding.sourceImageView.getHeight();
                final Map map = (Map) this.input;
                // The map is read with the keys 0 to 3, boxed as Integer; a missing key yields a
                // null point, and the field access below then throws.
                PointF pointOne = (PointF) map.get(0);
                PointF pointTwo = (PointF) map.get(1);
                PointF pointThree = (PointF) map.get(2);
                PointF pointFour = (PointF) map.get(3);
                float x1 = pointOne.x * scaleX;
                float x2 = pointTwo.x * scaleX;
                float x3 = pointThree.x * scaleX;
                float x4 = pointFour.x * scaleX;
                float y1 = pointOne.y * scaleY;
                float y2 = pointTwo.y * scaleY;
                float y3 = pointThree.y * scaleY;
                float y4 = pointFour.y * scaleY;
                Log.d("", "POints(" + x1 + "," + y1 + ")(" + x2 + "," + y2 + ")(" + x3 + "," + y3 + ")(" + x4 + "," + y4 + ")");
                Bitmap scaledBitmap = ((ScanActivity) fragment.getActivity()).getScannedBitmap(fragment.bitmap, pointOne.x * scaleX, pointOne.y * scaleY, pointTwo.x * scaleX, pointTwo.y * scaleY, pointThree.x * scaleX, pointThree.y * scaleY, pointFour.x * scaleX, pointFour.y * scaleY);
                Uri scannedUri = ScanFiles.saveToCache(fragment.getActivity(), scaledBitmap);
                Activity activity = (ScanActivity) fragment.scanner;
                activity.getClass();
                Fragment resultFragment = new ScanResultFragment(0);
                Bundle bundle = new Bundle();
                bundle.putParcelable("scannedResult", scannedUri);
                resultFragment.setArguments(bundle);
                // The fragment manager is only touched on the UI thread, and the result is added
                // even if the user left the screen meanwhile.
                activity.runOnUiThread(() -> {
                    FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
                    transaction.add(R.id.content, resultFragment);
                    transaction.addToBackStack(ScanResultFragment.class.toString());
                    transaction.commitAllowingStateLoss();
                });
                // onPostExecute recycles the returned bitmap, so the result fragment must work
                // from the saved Uri and not from this bitmap.
                return scaledBitmap;
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (this.mode) {
            case 0:
                Void v = (Void) result;
                super.onPostExecute(v);
                ShowAllScans context = (ShowAllScans) this.target;
                context.getClass();
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.prilaria.scanner.pdf.creator.reader", "com.prilaria.scanner.pdf.creator.reader.MainActivity"));
                // NO_HISTORY keeps the launched activity out of the back stack once the user
                // leaves it.
                intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
                context.startActivity(intent);
                context.finish();
                break;
            default:
                Bitmap bitmap = (Bitmap) result;
                super.onPostExecute(bitmap);
                bitmap.recycle();
                ((CropFragment) this.target).dialog.dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onPreExecute() {
        int i = this.mode;
        super.onPreExecute();
        // Only the crop job shows a dialog, and it is stored on the fragment so that onPostExecute
        // can dismiss it.
        if (i != 1) return;
        CropFragment fragment = (CropFragment) this.target;
        String message = fragment.getString(R.string.scanning);
        fragment.getClass();
        fragment.dialog = new ProgressDialogFragment(message);
        FragmentManager manager = fragment.getFragmentManager();
        fragment.dialog.show(manager, ProgressDialogFragment.class.toString());
    }

    public ScanTask(CropFragment fragment, Map points) {
        this.mode = 1;
        this.target = fragment;
        this.input = points;
    }
}
