// Stand-in for the ads SDK's background executor (no network, no real SDK).
package Q1;

import adsutil.AdsExecutors;

import java.util.concurrent.Executor;

/**
 * The executor background loads run on.
 */
public final class c_2 {
    public static final Executor b = AdsExecutors.backgroundExecutor;

    private c_2() {
    }
}
