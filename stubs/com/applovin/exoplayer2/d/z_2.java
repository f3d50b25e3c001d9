// Stand-in for the merged listener class the home screen gives its bottom navigation: reselecting a tab does nothing.
package com.applovin.exoplayer2.d;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;

public final class z_2 implements NavigationBarView.OnItemReselectedListener {
    public final int kind;

    public z_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onNavigationItemReselected(MenuItem item) {
    }
}
