package alert;

import android.content.DialogInterface;
import android.view.View;

/**
 * What a DialogBuilder puts in its dialog: title, message, custom view and two buttons.
 */
public final class DialogParams {
    /**
     * The fields are public and mutable. A caller fills them through the builder's params before
     * create().
     */
    public CharSequence title;
    public CharSequence message;
    public View view;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
}
