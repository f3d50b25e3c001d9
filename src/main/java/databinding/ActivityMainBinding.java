package databinding;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import binding.ViewBinding;

/**
 * The views of activity_main: the root frame and the app's nav host.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final FrameLayout root;
    public final FragmentContainerView navHostApp;
    public final int kind;

    public ActivityMainBinding(FrameLayout root, FragmentContainerView navHostApp, int kind) {
        this.root = root;
        this.navHostApp = navHostApp;
        this.kind = kind;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
