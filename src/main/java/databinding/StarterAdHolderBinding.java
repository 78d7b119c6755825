package databinding;

import com.prilaria.scanner.pdf.creator.reader.Ads.nativetemplates.TemplateView;

/**
 * Binding of the home screen's included ad holder (starter_ad_holder): its TemplateView.
 */
public final class StarterAdHolderBinding {
    public final TemplateView starterTemplate;

    /**
     * The template is stored as given and never replaced.
     */
    public StarterAdHolderBinding(TemplateView starterTemplate) {
        this.starterTemplate = starterTemplate;
    }
}
