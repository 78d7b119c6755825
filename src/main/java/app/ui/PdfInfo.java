/*
 * Immutable value holding a PDF's title, size text and path, with equality over all three fields,
 * a matching hash and a readable text form.
 */
package app.ui;

import java.util.Objects;

import checks.NullChecks;

import text.Strings;

public final class PdfInfo {
    public final String title;
    public final String size;
    public final String path;


    public PdfInfo(String title, String size, String path) {
        // Only size is checked at construction; equals compares fields through Objects.equals,
        // which accepts null values.
        NullChecks.checkParameter(size, "size");
        this.title = title;
        this.size = size;
        this.path = path;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PdfInfo)) {
            return false;
        }
        PdfInfo pdfInfo = (PdfInfo) obj;
        return Objects.equals(this.title, pdfInfo.title) && Objects.equals(this.size, pdfInfo.size) && Objects.equals(this.path, pdfInfo.path);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines as (title * 31 + size) * 31 + path, so two equal PdfInfo objects give the same
        // hash.
        return this.path.hashCode() + ((this.size.hashCode() + (this.title.hashCode() * 31)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("Pdf(title=");
        sb.append(this.title);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", path=");
        // The text begins with Pdf(title=, then the size and path labels; Strings.append builds
        // the rest from the path and the closing parenthesis.
        return Strings.append(sb, this.path, ")");
    }
}
