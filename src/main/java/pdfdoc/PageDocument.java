package pdfdoc;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;

/**
 * An A4 PDF document with 36 pt margins, one page per image added.
 */
public final class PageDocument {
    /**
     * Margins are in points, and 36 pt is half an inch on each side.
     */
    public final Document document = new Document(PageSize.A4, 36, 36, 36, 36);
    public final Rectangle pageSize = document.getPageSize();
    public final float leftMargin = document.leftMargin();
    public final float rightMargin = document.rightMargin();

    public void open() {
        document.open();
    }

    /**
     * Adds the image, with its alignment, on a page of its own.
     */
    public void add(PageImage image) throws DocumentError {
        try {
            // Starting a new page before each add keeps one image per page.
            document.newPage();
            image.image.setAlignment(image.alignment);
            document.add(image.image);
        } catch (DocumentException e) {
            throw new DocumentError(e);
        }
    }

    public void close() {
        document.close();
    }
}
