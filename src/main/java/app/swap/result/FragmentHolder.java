/*
 * Holds a final reference to a SwapResultFragment so it can be stored or passed as one object.
 */
package app.swap.result;

import com.evvemex.ai.swap.magic.photo.edit.presentation.edit.result.SwapResultFragment;

public final class FragmentHolder {
    public final SwapResultFragment fragment;

    public FragmentHolder(SwapResultFragment fragment) {
        this.fragment = fragment;
    }
}
