package app.ui.binding;

import android.view.View;

public abstract class TextBindingBase extends i1.e_2 {
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    /**
     * Keeps one AppCompatTextView as titleText; the base gets 0 and null.
     */
    public TextBindingBase(final View view, final androidx.appcompat.widget.AppCompatTextView titleText) {
        super(view, 0, null);
        this.titleText = titleText;
    }
}
