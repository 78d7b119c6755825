/*
 * Shows a scanned image, lets the user restore the original or run image actions in the
 * background, and saves pages to storage. onCreateView decodes the image from the "scannedResult"
 * Uri in the arguments into originalBitmap and deletes that content entry. onClick first opens the
 * shared progress dialog, then either restores the original on the UI thread or hands a UiAction
 * code to AsyncTask's background executor. The fields originalBitmap and resultBitmap are shared
 * with those runnables and with BitmapUiRunnable, which reset the display and call
 * dismissProgress.
 */
package app.scan;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.card.MaterialCardView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import resultui.ScanResultBinding;
import views.ViewFinder;

public final class ScanResultFragment extends Fragment implements View.OnClickListener {

    public ScannerHost scanner;
    public ScanResultBinding binding;

    /**
     * Static, so one dialog reference is shared by every instance of this fragment; showProgress
     * replaces it on each call.
     */
    public static ProgressDialogFragment progressDialog;
    /**
     * Decoded once in onCreateView; it stays null if decoding throws IOException.
     */
    public Bitmap originalBitmap;
    /**
     * The bitmap currently shown. The original button and BitmapUiRunnable set it back to
     * originalBitmap.
     */
    public Bitmap resultBitmap;

    public ScanResultFragment() {}

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        if (!(activity instanceof ScannerHost))
            throw new ClassCastException("Activity must implement IScanner");
        scanner = (ScannerHost) activity;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; an id matching none of the five branches does nothing. Each
        // branch shows the dialog before starting work, so the dialog is already up when a
        // background task calls dismissProgress.
        int id = v.getId();
        if (id == R.id.originalButton) {
            showProgress(getResources().getString(R.string.applying_filter));
            // Restoring the original needs no background work, so the dialog is opened and closed
            // within this same call on the UI thread.
            resultBitmap = originalBitmap;
            ((ImageView) binding.imageView).setImageBitmap(resultBitmap);
            dismissProgress();
        } else if (id == R.id.filterButton) {
            showProgress(getResources().getString(R.string.applying_filter));
            // AsyncTask.execute(Runnable) uses the default serial executor, so queued actions run
            // one after another, off the UI thread. The int selects the action that UiAction
            // performs.
            AsyncTask.execute(new UiAction(this, 2));
        } else if (id == R.id.backCamera) {
            showProgress(getResources().getString(R.string.applying_filter));
            AsyncTask.execute(new UiAction(this, 1));
        } else if (id == R.id.enhanceButton) {
            showProgress(getResources().getString(R.string.applying_filter));
            AsyncTask.execute(new UiAction(this, 3));
        } else if (id == R.id.checkMark) {
            showProgress(getResources().getString(R.string.saving_scan));
            // Saving uses its own progress message, but follows the same background path as the
            // filters.
            AsyncTask.execute(new UiAction(this, 0));
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.scan_result, viewGroup, false);
        // id tracks the lookup in progress, so the final exception names the first missing view.
        int id = R.id.backCamera;
        Button backCamera = (Button) ViewFinder.findChildView(inflate, id);
        if (backCamera != null) {
            id = R.id.checkMark;
            MaterialCardView checkMark = (MaterialCardView) ViewFinder.findChildView(inflate, id);
            if (checkMark != null) {
                id = R.id.enhanceButton;
                Button enhanceButton = (Button) ViewFinder.findChildView(inflate, id);
                if (enhanceButton != null) {
                    id = R.id.fill_layout;
                    FrameLayout fillLayout = (FrameLayout) ViewFinder.findChildView(inflate, id);
                    if (fillLayout != null) {
                        id = R.id.filterButton;
                        Button filterButton = (Button) ViewFinder.findChildView(inflate, id);
                        if (filterButton != null) {
                            id = R.id.originalButton;
                            Button originalButton = (Button) ViewFinder.findChildView(inflate, id);
                            if (originalButton != null) {
                                id = R.id.scannedImage;
                                ImageView scannedImage = (ImageView) ViewFinder.findChildView(inflate, id);
                                if (scannedImage != null) {
                                    id = R.id.scannedImageLayout;
                                    LinearLayout scannedImageLayout = (LinearLayout) ViewFinder.findChildView(inflate, id);
                                    if (scannedImageLayout != null) {
                                        RelativeLayout root = (RelativeLayout) inflate;
                                        binding = new ScanResultBinding(
                                            root,
                                            backCamera,
                                            checkMark,
                                            enhanceButton,
                                            fillLayout,
                                            filterButton,
                                            originalButton,
                                            scannedImage
                                        );

                                        // All five controls route to this fragment's onClick,
                                        // which tells them apart by view id.
                                        backCamera.setOnClickListener(this);
                                        ((Button) binding.originalButton).setOnClickListener(this);
                                        ((Button) binding.enhanceButton).setOnClickListener(this);
                                        ((Button) binding.filterButton).setOnClickListener(this);
                                        ((MaterialCardView) binding.saveCard).setOnClickListener(this);

                                        // The arguments must hold a Uri under "scannedResult"; if
                                        // getArguments() returns null, this line throws
                                        // NullPointerException.
                                        Uri uri = (Uri) getArguments().getParcelable("scannedResult");
                                        // Stays null if decoding fails, so the image view is then
                                        // cleared instead of showing a stale image.
                                        Bitmap bitmap = null;
                                        try {
                                            originalBitmap = MediaStore.Images.Media.getBitmap(
                                                getActivity().getContentResolver(), uri);
                                            // The delete runs only after getBitmap succeeds,
                                            // because an IOException jumps straight to the catch.
                                            // After that, the image exists only in memory.
                                            getActivity().getContentResolver().delete(uri, null, null);
                                            bitmap = originalBitmap;
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }

                                        ((ImageView) binding.imageView).setImageBitmap(bitmap);

                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
            "Missing required view with ID: " + inflate.getResources().getResourceName(id));
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into a MyAppScans folder, creating the folder
     * first if needed. On API 29 and up the folder sits inside the app's external Documents
     * directory; below that it sits at the root of shared external storage. For example, name
     * "scan.jpg" on API 30 gives <app Documents dir>/MyAppScans/scan.jpg.
     */
    public void saveBitmap(Bitmap bitmap, String name) {
        File file;
        if (Build.VERSION.SDK_INT >= 29) {
            File fileDir = new File(
                getActivity().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/MyAppScans");
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            file = new File(fileDir, name);
        } else {
            File fileDir = new File(Environment.getExternalStorageDirectory() + "/MyAppScans");
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            file = new File(fileDir, name);
        }

        try {
            // try-with-resources closes the stream even if compress or flush throws, and the
            // IOException still reaches the outer catch.
            try (FileOutputStream outStream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                outStream.flush();
            }

            // On API 29 and up, the file is also added to MediaStore images. An IOException from
            // writing is thrown on, so the caller does not take the page as saved.
            if (Build.VERSION.SDK_INT >= 29) {
                MediaStore.Images.Media.insertImage(
                    getActivity().getContentResolver(),
                    file.getAbsolutePath(),
                    name,
                    null);
            }
        } catch (IOException e) {
            // Wrapping as an unchecked exception lets this method be called from Runnable.run,
            // which cannot throw checked exceptions.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * A dialog that is still visible is dismissed before the reference is replaced, so repeated
     * calls do not stack dialogs. The tag passed to show is the class's toString text.
     */
    public synchronized void showProgress(String message) {
        if (progressDialog != null && progressDialog.isVisible()) {
            progressDialog.dismissAllowingStateLoss();
        }
        progressDialog = new ProgressDialogFragment(message);
        FragmentManager fm = getFragmentManager();
        progressDialog.show(fm, ProgressDialogFragment.class.toString());
    }

    /**
     * dismissAllowingStateLoss also works after the activity's state has been saved, for example
     * when a background result arrives late. The static reference is kept, so a second call
     * dismisses the same dialog again.
     */
    public synchronized void dismissProgress() {
        if (null != progressDialog) {
            progressDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Builds the same empty fragment as the no-argument constructor; the argument is not stored.
     */
    public ScanResultFragment(int i) {}
}
