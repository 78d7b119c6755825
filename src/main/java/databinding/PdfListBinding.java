package databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.scanner.pdf.creator.reader.Ads.nativetemplates.TemplateView;

/**
 * Views of MainActivity's layout: the PDF list, the permission notice and the native ad.
 */
public final class PdfListBinding {
    public final RecyclerView pdfList;
    public final AppCompatTextView permissionText;
    public final TemplateView nativeTemplate;

    /**
     * The three views are stored as given. The fields are final and never replaced.
     */
    public PdfListBinding(RecyclerView pdfList, AppCompatTextView permissionText, TemplateView nativeTemplate) {
        this.pdfList = pdfList;
        this.permissionText = permissionText;
        this.nativeTemplate = nativeTemplate;
    }
}
