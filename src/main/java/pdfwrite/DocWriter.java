/*
 * Links a PageDocument to an output stream, so that what is later added to the document is written
 * there as PDF.
 */
package pdfwrite;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfWriter;

import java.io.FileOutputStream;

import pdfdoc.DocumentError;
import pdfdoc.PageDocument;

/**
 * Writes a PageDocument into a stream as PDF.
 */
public final class DocWriter {

    public static PdfWriter attach(PageDocument document, FileOutputStream out) throws DocumentError {
        try {
            return PdfWriter.getInstance(document.document, out);
        } catch (DocumentException e) {
            throw new DocumentError(e);
        }
    }
}
