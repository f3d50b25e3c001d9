package androidx.fragment.app;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationBarView;

import app.media.loader.CacheHelper;
import databinding.FragmentHomeBinding;

/**
 * A listener class shared by several screens; kind picks the body. Kind 29 is the home screen's bottom navigation:
 * d is the HomeFragment, e its FragmentHomeBinding, and a tab selection runs CacheHelper.onMenuItemSelected, which
 * answers false for a switched tab (the bar then selects it) and true for anything else.
 */
public final class d_2 implements NavigationBarView.OnItemSelectedListener {
    public final int c;
    public final Object d;
    public final Object e;

    public d_2(int kind, Object d, Object e) {
        this.c = kind;
        this.d = d;
        this.e = e;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        NavigationBarView bar = ((FragmentHomeBinding) e).bottomNavHome;
        CacheHelper callback = new CacheHelper(new com.google.android.material.navigation.d_2(bar, this, null));
        return !callback.onMenuItemSelected(bar.getMenu(), item);
    }
}
