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

/**
 * This coroutine block receives one PayloadHolder emission and passes it to
 * FlowHelper.handleResult with a kind-0 FragmentActionCallback for the camera.
 */
public final class CameraImageCollector extends CoroutineImpl implements Function2<Object, Object, Object> {
    public Object value;
    public final CameraFragment fragment;

    public CameraImageCollector(CameraFragment cameraFragment, Continuation2 continuation) {
        super(2, continuation);
        this.fragment = cameraFragment;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // Each emission gets a fresh instance that holds its own value.
        CameraImageCollector cameraImageCollector = new CameraImageCollector(this.fragment, continuation);
        cameraImageCollector.value = obj;
        return cameraImageCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body runs straight through and never suspends, so Unit is returned at once.
        CameraImageCollector cameraImageCollector = (CameraImageCollector) create((PayloadHolder) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        cameraImageCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows if the coroutine was resumed with a failure.
        ResultUtils.throwOnFailure(obj);
        PayloadHolder payloadHolder = (PayloadHolder) this.value;
        CameraFragment cameraFragment = this.fragment;
        FlowHelper.handleResult(cameraFragment, payloadHolder, new FragmentActionCallback(cameraFragment, payloadHolder, 0));
        return Unit.INSTANCE;
    }
}
