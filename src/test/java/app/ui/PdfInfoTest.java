/*
 * Checks that PdfInfo equality and hashCode depend on title, size and path, that changing any one
 * of them breaks equality, and that toString lists all three in that order.
 */
package app.ui;

import static org.junit.Assert.*;

import org.junit.Test;

public class PdfInfoTest {

    @Test
    public void valueSemanticsUseTitleSizeAndPath() {
        PdfInfo pdf = new PdfInfo("A", "1 KB", "/a");
        assertEquals(pdf, new PdfInfo("A", "1 KB", "/a"));
        assertEquals(pdf.hashCode(), new PdfInfo("A", "1 KB", "/a").hashCode());
        assertNotEquals(pdf, new PdfInfo("B", "1 KB", "/a"));
        assertNotEquals(pdf, new PdfInfo("A", "2 KB", "/a"));
        assertNotEquals(pdf, new PdfInfo("A", "1 KB", "/b"));
        assertEquals("Pdf(title=A, size=1 KB, path=/a)", pdf.toString());
    }
}
