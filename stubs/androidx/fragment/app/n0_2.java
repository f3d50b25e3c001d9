// Stand-in for the fragment library's special-effects controller factory (AppUtils.getSpecialEffectsController).
package androidx.fragment.app;

public interface n0_2 extends SpecialEffectsControllerFactory {
}
