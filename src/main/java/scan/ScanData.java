package scan;

import java.util.ArrayList;

/**
 * Hands the chosen pictures to ScanActivity.
 */
public final class ScanData {
    /** The pictures to scan, as android.net.Uri. */
    public static ArrayList images = new ArrayList();
}
