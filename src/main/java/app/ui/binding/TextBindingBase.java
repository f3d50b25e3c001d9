/*
 * Holds one AppCompatTextView as titleText for subclasses, passing zero local fields and no
 * binding component to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import databinding.ViewDataBinding;

public abstract class TextBindingBase extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    public TextBindingBase(final View view, final androidx.appcompat.widget.AppCompatTextView titleText) {
        super(view, 0, null);
        this.titleText = titleText;
    }
}
