/*
 * Binds a loaded native ad into one TemplateView given at construction: it makes the view visible,
 * styles it with the native-ad background color and sets the ad.
 */
package app.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.prilaria.scanner.pdf.creator.reader.Ads.nativetemplates.TemplateView;
import com.prilaria.scanner.pdf.creator.reader.R;
import com.prilaria.scanner.pdf.creator.reader.StarterActivity;

import ads.NativeAdListener;
import adsclient.NativeAd;
import templates.TemplateStyle;

public final class TemplateAdBinder implements NativeAdListener {
    public final StarterActivity activity;
    public final TemplateView templateView;

    /**
     * The view must be non-null, since it is used without a check. It stays fixed, while
     * StarterAdListener re-reads its template from the binding each time.
     */
    public TemplateAdBinder(StarterActivity starterActivity, TemplateView templateView) {
        this.activity = starterActivity;
        this.templateView = templateView;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        StarterActivity starterActivity = this.activity;
        TemplateView templateView = this.templateView;
        ColorDrawable colorDrawable = new ColorDrawable(starterActivity.getResources().getColor(R.color.nativeAdBackground));
        TemplateStyle styles = new TemplateStyle();
        styles.background = colorDrawable;
        // The view is shown before it is styled and given the ad, the same order StarterAdListener
        // uses.
        templateView.setVisibility(View.VISIBLE);
        templateView.setStyles(styles);
        templateView.setNativeAd(nativeAd);
    }
}
