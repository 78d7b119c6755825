package bindings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of an item_doc row: the root, the options icon, the title and the size.
 */
public final class ItemDocBinding {
    /**
     * All four views are set once in the constructor and never change.
     */
    public final ConstraintLayout rootLayout;
    public final ImageView optionsIcon;
    public final TextView titleText;
    public final TextView sizeText;

    public ItemDocBinding(ConstraintLayout root, ConstraintLayout rootLayout, ImageView optionsIcon, TextView titleText, TextView sizeText) {
        this.rootLayout = rootLayout;
        this.optionsIcon = optionsIcon;
        this.titleText = titleText;
        this.sizeText = sizeText;
    }
}
