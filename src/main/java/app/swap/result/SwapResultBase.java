/*
 * Abstract BaseFragment that adds a mutable FragmentHolder field for subclasses.
 */
package app.swap.result;

import app.ui.BaseFragment;

abstract public class SwapResultBase extends BaseFragment {

    public FragmentHolder holder;
}
