/*
 * A coroutine body that takes one emitted progress value and writes it to the loading dialog's
 * progress bar and percentage label. create makes a fresh instance for each value, and invoke runs
 * it straight through to Unit without suspending.
 */
package loading;

import com.evvemex.ai.swap.magic.photo.edit.presentation.edit.loading.SwapLoadingFragment;

import app.ui.binding.DialogSwapLoadingBinding;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Shows each progress value on the loading screen's bar and label.
 */
public final class ProgressCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final SwapLoadingFragment fragment;

    public ProgressCollector(SwapLoadingFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ProgressCollector collector = new ProgressCollector(this.fragment, continuation);
        collector.value = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ProgressCollector) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The value must be an Integer; unboxing throws on null.
        int progress = (Integer) this.value;
        // The fragment's binding must already be set and be a DialogSwapLoadingBinding, so values
        // must arrive only while the dialog's view exists.
        DialogSwapLoadingBinding binding = (DialogSwapLoadingBinding) this.fragment.binding;
        binding.progressSwapLoading.setProgress(progress);
        // The label is the number followed by a percent sign; for example, 42 becomes "42%".
        binding.textSwapLoadingProgress.setText(progress + "%");
        return Unit.INSTANCE;
    }
}
