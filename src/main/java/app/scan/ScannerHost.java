package app.scan;

/**
 * Marks the activity that hosts the crop and result fragments (com.scanlibrary.ScanActivity).
 */
public interface ScannerHost {
}
