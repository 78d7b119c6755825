/*
 * A plain native-ad view: the constructor builds a padded vertical column with a bold headline
 * over the body text, setStyles applies the style's background, and setNativeAd copies an ad's
 * headline and body into the two text views.
 */
package com.prilaria.scanner.pdf.creator.reader.Ads.nativetemplates;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import adsclient.NativeAd;

import templates.TemplateStyle;

/**
 * Native ad template: shows an ad's headline and body on the style's background.
 */
public final class TemplateView extends FrameLayout {
    public final TextView headlineView;
    public final TextView bodyView;

    public TemplateView(Context context) {
        this(context, null);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // 8 density-independent pixels turned into pixels, truncated: density 2.75 gives 22,
        // density 1.5 gives 12.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        column.setPadding(padding, padding, padding, padding);
        headlineView = new TextView(context);
        headlineView.setTypeface(Typeface.DEFAULT_BOLD);
        bodyView = new TextView(context);
        column.addView(headlineView);
        column.addView(bodyView);
        addView(column);
    }

    public void setStyles(TemplateStyle styles) {
        // A style without a background keeps the view's current one.
        if (styles.background != null) {
            setBackground(styles.background);
        }
    }

    /**
     * Only the headline and body are shown; other parts of the ad are not used here.
     */
    public void setNativeAd(NativeAd ad) {
        headlineView.setText(ad.headline);
        bodyView.setText(ad.body);
    }
}
