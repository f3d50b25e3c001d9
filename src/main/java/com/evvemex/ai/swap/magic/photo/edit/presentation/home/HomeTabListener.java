package com.evvemex.ai.swap.magic.photo.edit.presentation.home;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationBarView;

import app.media.loader.CacheHelper;
import databinding.FragmentHomeBinding;

/**
 * A listener class shared by several screens; kind picks the body. Kind 29 is the home screen's bottom navigation:
 * fragment is the HomeFragment, binding its FragmentHomeBinding, and a tab selection runs
 * CacheHelper.onMenuItemSelected, which answers false for a switched tab (the bar then selects it) and true for
 * anything else.
 */
public final class HomeTabListener implements NavigationBarView.OnItemSelectedListener {
    public final int kind;
    public final Object fragment;
    public final Object binding;

    public HomeTabListener(int kind, Object fragment, Object binding) {
        this.kind = kind;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        NavigationBarView bar = ((FragmentHomeBinding) binding).bottomNavHome;
        CacheHelper callback = new CacheHelper(new com.google.android.material.navigation.d_2(bar, this, null));
        return !callback.onMenuItemSelected(bar.getMenu(), item);
    }
}
