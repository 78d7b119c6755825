// Stand-in for the binding of the included native ad holder layout.
package com.google.android.gms.internal.ads;

import com.prilaria.scanner.pdf.creator.reader.Ads.nativetemplates.TemplateView;

/**
 * Binding of the ad holder: n is its TemplateView.
 */
public final class ld {
    public final TemplateView n;

    public ld(TemplateView n) {
        this.n = n;
    }
}
