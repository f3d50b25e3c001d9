// Stand-in for the fragment library's default special-effects controller of a container (AppUtils caches it in the
// container's tag): the library's own controller for that container.
package androidx.fragment.app;

import android.view.ViewGroup;

public final class k_2 {
    public final ViewGroup container;
    public final SpecialEffectsController controller;

    public k_2(ViewGroup container) {
        this.container = container;
        this.controller = new DefaultSpecialEffectsController(container);
    }
}
