package app.ui;

import checks.NullChecks;

import M1.r_2;

import android.content.Context;

import com.google.android.gms.internal.ads.B7;
import com.google.android.gms.internal.ads.Z5;
import com.google.android.gms.internal.ads.a8;
import com.google.android.gms.internal.ads.i6;

import i2.x_2;

import java.util.Date;

/**
 * Holds at most one app open ad with its load time; isLoading keeps concurrent loads from
 * overlapping.
 */
public final class AppOpenAdManager {
    public Z5 appOpenAd;
    public boolean isLoading;
    public boolean isShowing;
    public long loadTime;

    public final void loadAd(Context context) {
        NullChecks.checkParameter(context, "context");
        // Only one request runs at a time; the flag is cleared by the load callback on success or
        // failure.
        if (this.isLoading) {
            return;
        }
        // A cached ad is reused until it is four hours old.
        if (this.appOpenAd != null) {
            // 14400000 ms is 4 × 60 × 60 × 1000, four hours.
            if (new Date().getTime() - this.loadTime < 14400000L) {
                return;
            }
        }
        // Set before the request starts so a second call during loading returns early.
        this.isLoading = true;
        F1.d_2 adRequest = new F1.d_2(new C.b_2(3));
        AdLoadCallback adLoadCallback = new AdLoadCallback(this);
        x_2.b("#008 Must be called on the main UI thread.");
        B7.a(context);
        if (((Boolean) a8.d.t()).booleanValue() && ((Boolean) r_2.d.c.a(B7.ia)).booleanValue()) {
            Q1.c_2.b.execute(new H1.b_2(context, adRequest, adLoadCallback));
        } else {
            new i6(context, "ca-app-pub-0000000000000000/0000000000", adRequest.a, 3, adLoadCallback).a();
        }
    }

}
