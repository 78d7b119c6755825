package pdfdoc;

import com.lowagie.text.BadElementException;
import com.lowagie.text.Image;

import java.io.IOException;

/**
 * An image file to place on a PageDocument page; alignment is applied when it is added.
 */
public final class PageImage {
    public final Image image;
    public int alignment;

    private PageImage(Image image) {
        this.image = image;
        // alignment starts as the image's own, so add leaves it unchanged unless it is reassigned.
        this.alignment = image.getAlignment();
    }

    /**
     * A path that cannot be read fails with IOException. A file that is read but is not a usable
     * element fails with ElementError.
     */
    public static PageImage fromPath(String path) throws ElementError, IOException {
        try {
            return new PageImage(Image.getInstance(path));
        } catch (BadElementException e) {
            throw new ElementError(e);
        }
    }

    public void scalePercent(float percent) {
        image.scalePercent(percent);
    }

    public float getWidth() {
        return image.getWidth();
    }
}
