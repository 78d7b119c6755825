/*
 * One scanned page, known only by the path of its image file.
 */
package app.scan;

public final class ScannedPage {
    public String imagePath;
}
