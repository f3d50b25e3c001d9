/*
 * Coroutine body that receives a PayloadHolder and passes it, with the CameraFragment, to
 * FlowHelper.handleResult. It also passes a kind-0 FragmentActionCallback, whose branches show a
 * dialog, then either navigate to face detection on success or toast the message on failure.
 * invoke builds a fresh copy through create, which stores the payload in value, then runs
 * invokeSuspend on that copy at once. The body never suspends.
 */
package app.camera;

import com.evvemex.ai.swap.magic.photo.edit.presentation.camera.CameraFragment;

import continuation.Continuation2;
import kotlin.Unit;
import coroutines.CoroutineImpl;
import extensions.FlowHelper;
import kotlin.jvm.functions.Function2;
import intrinsics.CoroutineSingletons;
import app.result.PayloadHolder;
import util.ResultUtils;

public final class CameraImageCollector extends CoroutineImpl implements Function2<Object, Object, Object> {
    public Object value;
    public final CameraFragment fragment;

    public CameraImageCollector(CameraFragment fragment, Continuation2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        CameraImageCollector copy = new CameraImageCollector(this.fragment, completion);
        copy.value = value;
        return copy;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        CameraImageCollector copy = (CameraImageCollector) create((PayloadHolder) value, (Continuation2) completion);
        Unit unit = Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumed result before the payload is read.
        ResultUtils.throwOnFailure(result);
        PayloadHolder payloadHolder = (PayloadHolder) this.value;
        FlowHelper.handleResult(this.fragment, payloadHolder, new FragmentActionCallback(this.fragment, payloadHolder, 0));
        return Unit.INSTANCE;
    }
}
