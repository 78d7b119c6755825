/*
 * Recovers a ScanResultFragment after an OutOfMemoryError: it puts originalBitmap back as
 * resultBitmap, shows it in the image view, prints the error's stack trace and then dismisses the
 * progress dialog. Each switch branch runs the same steps, so type does not change the outcome.
 */
package app.scan;

// Restores the original bitmap on the UI after an out-of-memory error.
public final class BitmapUiRunnable implements Runnable {

    /**
     * Branch selector read by run; any value other than 0 or 1 goes to the default branch.
     */
    public final int type;
    public final ScanResultFragment fragment;
    public final OutOfMemoryError error;

    public BitmapUiRunnable(ScanResultFragment fragment, OutOfMemoryError oom, int i) {
        this.type = i;
        this.fragment = fragment;
        this.error = oom;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                ScanResultFragment cf = fragment;
                // The field is set before the view so that resultBitmap and the displayed image
                // agree.
                cf.resultBitmap = cf.originalBitmap;
                cf.binding.imageView.setImageBitmap(cf.resultBitmap);
                error.printStackTrace();
                cf.dismissProgress();
                break;
            }
            case 1: {
                ScanResultFragment cf = fragment;
                cf.resultBitmap = cf.originalBitmap;
                cf.binding.imageView.setImageBitmap(cf.resultBitmap);
                error.printStackTrace();
                cf.dismissProgress();
                break;
            }
            default: {
                ScanResultFragment cf = fragment;
                cf.resultBitmap = cf.originalBitmap;
                cf.binding.imageView.setImageBitmap(cf.resultBitmap);
                error.printStackTrace();
                cf.dismissProgress();
                break;
            }
        }
    }
}
