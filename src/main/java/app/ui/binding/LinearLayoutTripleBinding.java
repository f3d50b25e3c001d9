/*
 * Holds a LinearLayoutCompat root and two nested LinearLayoutCompat sections; getRoot() returns
 * the outer one.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import binding.ViewBinding;

public final class LinearLayoutTripleBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final LinearLayoutCompat contentLayout;
    public final LinearLayoutCompat footerLayout;

    /**
     * The headerLayout argument is stored in contentLayout, so callers reading contentLayout get
     * whatever was passed second.
     */
    public LinearLayoutTripleBinding(LinearLayoutCompat rootView, LinearLayoutCompat headerLayout, LinearLayoutCompat footerLayout) {
        this.root = rootView;
        this.contentLayout = headerLayout;
        this.footerLayout = footerLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
