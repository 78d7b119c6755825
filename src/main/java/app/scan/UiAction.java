/*
 * Runs one step of the scan result screen, picked by the action code. Code 0 saves the current
 * result as a timestamped JPEG, or the original if no filter has run, and tells the scan activity.
 * Codes 1 to 3 build a black-and-white, magic-colour or grey version of the original and then post
 * a display step to the UI thread: 1 posts 6, 2 posts 4 and 3 posts 5. Each display code shows
 * resultBitmap and closes the progress.
 */
package app.scan;

import android.graphics.Bitmap;

import com.scanlibrary.ScanActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class UiAction implements Runnable {
    public final int action;
    public final ScanResultFragment fragment;

    public UiAction(ScanResultFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ScanResultFragment fragment = this.fragment;
                fragment.getClass();
                try {
                    // resultBitmap stays null until a filter succeeds, so a save before any filter
                    // stores the original.
                    Bitmap bitmap = fragment.resultBitmap;
                    if (bitmap == null) bitmap = fragment.originalBitmap;
                    SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
                    String timestamp = format.format(new Date());
                    String filename = "AppName_" + timestamp + ".jpeg";
                    fragment.saveBitmap(bitmap, filename);
                    fragment.dismissProgress();
                    ((ScanActivity) fragment.scanner).onScanSaved();
                } catch (Exception e) {
                    // Any exception is logged and closes the progress. onScanSaved runs only after
                    // a save that succeeded, so the page stays on screen for another try.
                    e.printStackTrace();
                    fragment.dismissProgress();
                }
                break;
            case 1:
                fragment = this.fragment;
                fragment.getClass();
                try {
                    fragment.resultBitmap = ((ScanActivity) fragment.getActivity()).getBWBitmap(fragment.originalBitmap);
                } catch (OutOfMemoryError error) {
                    fragment.getActivity().runOnUiThread(new BitmapUiRunnable(fragment, error, 2));
                    break;
                }
                // Views are touched only in the posted display step, which runOnUiThread runs on
                // the UI thread.
                fragment.getActivity().runOnUiThread(new UiAction(fragment, 6));
                break;
            case 2:
                fragment = this.fragment;
                fragment.getClass();
                try {
                    fragment.resultBitmap = ((ScanActivity) fragment.getActivity()).getMagicColorBitmap(fragment.originalBitmap);
                } catch (OutOfMemoryError error) {
                    fragment.getActivity().runOnUiThread(new BitmapUiRunnable(fragment, error, 0));
                    break;
                }
                fragment.getActivity().runOnUiThread(new UiAction(fragment, 4));
                break;
            case 3:
                fragment = this.fragment;
                fragment.getClass();
                try {
                    fragment.resultBitmap = ((ScanActivity) fragment.getActivity()).getGrayBitmap(fragment.originalBitmap);
                } catch (OutOfMemoryError error) {
                    fragment.getActivity().runOnUiThread(new BitmapUiRunnable(fragment, error, 1));
                    break;
                }
                fragment.getActivity().runOnUiThread(new UiAction(fragment, 5));
                break;
            case 4:
                fragment = this.fragment;
                fragment.binding.imageView.setImageBitmap(fragment.resultBitmap);
                fragment.dismissProgress();
                break;
            case 5:
                fragment = this.fragment;
                fragment.binding.imageView.setImageBitmap(fragment.resultBitmap);
                fragment.dismissProgress();
                break;
            // Code 6, which is posted after the black-and-white filter, lands here, as does any
            // other unlisted code.
            default:
                fragment = this.fragment;
                fragment.binding.imageView.setImageBitmap(fragment.resultBitmap);
                fragment.dismissProgress();
                break;
        }
    }
}
