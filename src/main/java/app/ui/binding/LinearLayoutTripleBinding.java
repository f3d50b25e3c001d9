package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import c5.a_2;

public final class LinearLayoutTripleBinding implements a_2 {
    public final LinearLayoutCompat root;
    public final LinearLayoutCompat contentLayout;
    public final LinearLayoutCompat footerLayout;

    /**
     * The headerLayout argument is stored in contentLayout, and getRoot returns rootView as given,
     * with no null checks.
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
