package app.scan;

/**
 * The screen whose pages ScanTask writes into a PDF (ShowAllScans).
 */
public interface ScansHost {
}
