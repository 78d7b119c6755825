// Stand-in for the ads SDK's executors (no network, no real SDK).
package adsutil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The two worker threads the SDK initializes or loads on.
 */
public final class AdsExecutors {
    public static final Executor backgroundExecutor = Executors.newSingleThreadExecutor();
    public static final Executor fallbackExecutor = Executors.newSingleThreadExecutor();

    private AdsExecutors() {
    }
}
