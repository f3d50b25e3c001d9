/*
 * Holds a LinearLayoutCompat root with an icon and four text labels, each field set to exactly the
 * reference passed in, without null checks; getRoot() returns the root. Labels are numbered by
 * argument position, so labelFirst is whatever the caller passes first.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import binding.ViewBinding;

public final class FourLabelBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final AppCompatImageView icon;
    public final AppCompatTextView labelFirst;
    public final AppCompatTextView labelSecond;
    public final AppCompatTextView labelThird;
    public final AppCompatTextView labelFourth;

    public FourLabelBinding(
            LinearLayoutCompat rootView,
            AppCompatImageView icon,
            AppCompatTextView labelFirst,
            AppCompatTextView labelSecond,
            AppCompatTextView labelThird,
            AppCompatTextView labelFourth
    ) {
        this.root = rootView;
        this.icon = icon;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
    }

    /**
     * Returns the LinearLayoutCompat typed as a plain View, which is all the interface exposes.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
