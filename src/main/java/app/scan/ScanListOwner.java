package app.scan;

/**
 * The screen that owns a ScanAdapter's list and its drag helper (ShowAllScans).
 */
public interface ScanListOwner {
}
