// Stand-in for the ads SDK's native ad loader (no network, no real SDK).
package adsclient;

import android.content.Context;
import android.os.Handler;

import ads.NativeAdListener;

/**
 * Hands a stand-in native ad to the listener on the main thread.
 */
public final class NativeAdLoader implements Runnable {
    public final NativeAdListener listener;

    public NativeAdLoader(NativeAdListener listener) {
        this.listener = listener;
    }

    public static void load(Context context, NativeAdListener listener) {
        new Handler(context.getMainLooper()).post(new NativeAdLoader(listener));
    }

    @Override
    public void run() {
        listener.onNativeAdLoaded(new NativeAd("Sample ad", "Stand-in native ad shown in the template."));
    }
}
