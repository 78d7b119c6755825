// Stand-in for the background app open ad load (no network, no real SDK).
package H1;

import android.content.Context;

import com.google.android.gms.internal.ads.i6;

/**
 * Runs the load off the main thread; it is given no ad unit id, so the loader answers with an
 * error.
 */
public final class b_2 implements Runnable {
    public final Context context;
    public final F1.d_2 request;
    public final a_2 callback;

    public b_2(Context context, F1.d_2 request, a_2 callback) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new i6(context, null, request.a, 3, callback).a();
    }
}
