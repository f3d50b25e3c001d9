// Stand-in for the navigation bar's menu callback state under its renamed name: the bar, its selection listener (g)
// and its reselection listener (h).
package com.google.android.material.navigation;

public final class d_2 {
    public final NavigationBarView view;
    public final Object g;
    public final Object h;

    public d_2(NavigationBarView view, Object selectedListener, Object reselectedListener) {
        this.view = view;
        this.g = selectedListener;
        this.h = reselectedListener;
    }

    public int getSelectedItemId() {
        return view.getSelectedItemId();
    }
}
