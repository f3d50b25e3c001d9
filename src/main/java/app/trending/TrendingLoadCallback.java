package app.trending;

import androidx.viewbinding.ViewBinding;

import callback.ResultCallback;
import app.result.PayloadHolder;
import app.ui.BaseFragment;
import app.ui.binding.FragmentTrendingBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Handles results of the trending fetch. onLoading shows the fragment's dialog, and onSuccess
 * dismisses it and gives the payload list to the trending list. Failure only dismisses it, and
 * completion does nothing.
 */
public final class TrendingLoadCallback implements ResultCallback {

    public final TrendingFragment fragment;

    public final PayloadHolder result;

    public TrendingLoadCallback(TrendingFragment fragment, PayloadHolder result) {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public void onSuccess() {
        BaseFragment baseFragment = fragment;
        baseFragment.dismissDialog();
        ViewBinding binding = baseFragment.binding;
        // Throws if the fragment's binding is null, so success must arrive while the binding is
        // set.
        Intrinsics.checkNotNull(binding);
        ((FragmentTrendingBinding) binding).collectionTrendingContent.submitList((List) result.payload);
    }

    @Override
    public void onFailure() {
        fragment.dismissDialog();
    }

    @Override
    public void onSkip() {
    }

    @Override
    public void run() {
        fragment.showDialog();
    }
}
