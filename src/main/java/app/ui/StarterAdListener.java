/*
 * Receives ad callbacks for a StarterActivity. When a native ad loads, it shows the activity's
 * starter template, styles it with the native-ad background color and hands it the ad, checking
 * the binding chain at each step. When an ad request completes, it reads the task's result on
 * success; kind is stored, but both of its branches do the same thing.
 */
package app.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.prilaria.scanner.pdf.creator.reader.Ads.nativetemplates.TemplateView;
import com.prilaria.scanner.pdf.creator.reader.R;
import com.prilaria.scanner.pdf.creator.reader.StarterActivity;

import ads.NativeAdListener;
import adsclient.NativeAd;
import callbacks.RequestCallback;
import databinding.MainBinding;
import databinding.StarterAdHolderBinding;
import results.RequestResult;
import tasks.CompletionListener;
import tasks.ResultTask;
import templates.TemplateStyle;

public final class StarterAdListener implements CompletionListener, RequestCallback, NativeAdListener {
    public final int kind;
    public final StarterActivity activity;

    public StarterAdListener(StarterActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        StarterActivity starterActivity = this.activity;
        // The color is resolved from resources once per loaded ad and shared through the style.
        ColorDrawable colorDrawable = new ColorDrawable(starterActivity.getResources().getColor(R.color.nativeAdBackground));
        TemplateStyle styles = new TemplateStyle();
        styles.background = colorDrawable;
        StarterAdHolderBinding holder = null;
        TemplateView templateView = null;
        TemplateView templateView2 = null;
        TemplateView templateView3 = null;
        // layoutBinding, its adHolder and its starterTemplate may each be null. The chain is read
        // again before each of the three steps, and a null anywhere skips only that step.
        MainBinding mainBinding = starterActivity.layoutBinding;
        if (mainBinding != null && (holder = mainBinding.adHolder) != null) {
            templateView = holder.starterTemplate;
        }
        // The template is shown first, then styled, then given the
        // ad.
        if (templateView != null) {
            templateView.setVisibility(View.VISIBLE);
        }
        MainBinding mainBinding2 = starterActivity.layoutBinding;
        if (mainBinding2 != null && (holder = mainBinding2.adHolder) != null && (templateView2 = holder.starterTemplate) != null) {
            templateView2.setStyles(styles);
        }
        MainBinding mainBinding3 = starterActivity.layoutBinding;
        if (mainBinding3 != null && (holder = mainBinding3.adHolder) != null && (templateView3 = holder.starterTemplate) != null) {
            templateView3.setNativeAd(nativeAd);
        }
    }

    @Override
    public void onAdRequestComplete(ResultTask task) {
        // Both branches behave alike: a failed task is ignored, and on success the result is cast
        // to RequestResult, which throws ClassCastException for any other type.
        int i = this.kind;
        StarterActivity starterActivity = this.activity;
        switch (i) {
            case 0:
                if (task.isSuccessful()) {
                    Object value = task.getResult();
                    RequestResult result = (RequestResult) value;
                }
                return;
            default:
                if (task.isSuccessful()) {
                    Object value2 = task.getResult();
                    RequestResult result2 = (RequestResult) value2;
                }
                return;
        }
    }
}
