/*
 * Serves MainActivity both as the receiver of a multi-permission request result and as a native ad
 * listener. A permission result either continues startup or shows the permission notice and logs
 * each refusal. A loaded native ad is shown in the activity's template view with a background
 * color taken from resources.
 */
package app.ui;

import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import ads.NativeAdListener;
import adsclient.NativeAd;

import templates.TemplateStyle;

import com.prilaria.scanner.pdf.creator.reader.MainActivity;
import com.prilaria.scanner.pdf.creator.reader.R;

import java.util.Map;

public final class MainActivityCallbacks implements ActivityResultCallback<Map<String, Boolean>>, NativeAdListener {
    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    private final void showNativeAd(MainActivity mainActivity, NativeAd nativeAd) {
        // Resources.getColor(int) resolves the color without applying a theme.
        ColorDrawable background = new ColorDrawable(mainActivity.getResources().getColor(R.color.nativeAdBackground));
        TemplateStyle style = new TemplateStyle();
        style.background = background;
        // The template view is made visible before its style and ad are applied.
        mainActivity.mBinding.nativeTemplate.setVisibility(View.VISIBLE);
        mainActivity.mBinding.nativeTemplate.setStyles(style);
        mainActivity.mBinding.nativeTemplate.setNativeAd(nativeAd);
    }

    @Override
    public void onActivityResult(Map<String, Boolean> permissions) {
        MainActivity mainActivity = this.activity;
        // Every permission must be granted and one false value ends the scan; an empty map counts
        // as all granted. Example: camera true and storage false gives false.
        boolean allGranted = true;
        for (Map.Entry<String, Boolean> entry : permissions.entrySet()) {
            if (!entry.getValue()) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            // initAfterPermissions runs before startAfterPermissions; the return keeps the denial
            // path from running.
            mainActivity.initAfterPermissions();
            mainActivity.startAfterPermissions();
            Log.d("MainActivity", "Granted");
            return;
        }
        mainActivity.mBinding.permissionText.setVisibility(View.VISIBLE);
        Log.d("MainActivity", "Not Granted");
        // A second pass logs every refused permission, not only the first one the scan above
        // stopped at.
        for (Map.Entry<String, Boolean> entry : permissions.entrySet()) {
            if (!entry.getValue()) {
                Log.d("MainActivity", "Permission denied: " + entry.getKey());
            }
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        showNativeAd(this.activity, nativeAd);
    }

}
