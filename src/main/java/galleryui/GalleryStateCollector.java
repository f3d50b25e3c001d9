/*
 * A suspend lambda run for each state a flow emits: invoke builds a fresh copy through create that
 * carries the emitted value, then runs that copy's body at once. The body never suspends and
 * returns Unit, so the collector moves straight on to the next state. Because each emission gets
 * its own copy, the constructed instance itself never holds a value.
 */
package galleryui;

import app.camera.FragmentActionCallback;
import com.evvemex.ai.swap.magic.photo.edit.presentation.gallery.GalleryFragment;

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
 * FlowHelper.handleResult with a kind-4 FragmentActionCallback for the gallery.
 */
public final class GalleryStateCollector extends CoroutineImpl implements Function2<Object, Object, Object> {
    /**
     * Set only on the copy that create returns; it stays null on an instance built by the
     * constructor alone.
     */
    public Object value;
    public final GalleryFragment fragment;

    public GalleryStateCollector(GalleryFragment galleryFragment, Continuation2 continuation) {
        super(2, continuation);
        this.fragment = galleryFragment;
    }

    /**
     * Overrides the continuation-package create that CoroutineImpl tries first, so Kotlin's own
     * start path reaches this copy and never falls back to the other create.
     */
    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        GalleryStateCollector collector = new GalleryStateCollector(this.fragment, continuation);
        collector.value = value;
        return collector;
    }

    @Override
    public final Object invoke(Object payload, Object continuation) {
        GalleryStateCollector collector = (GalleryStateCollector) create((PayloadHolder) payload, (Continuation2) continuation);
        Unit unit = Unit.INSTANCE;
        // Calls the body directly rather than resuming the coroutine, so an exception from
        // handleResult reaches invoke's caller.
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        PayloadHolder payloadHolder = (PayloadHolder) this.value;
        GalleryFragment galleryFragment = this.fragment;
        // A new callback for each emission ties it to this very state.
        FlowHelper.handleResult(galleryFragment, payloadHolder, new FragmentActionCallback(galleryFragment, payloadHolder, 4));
        return Unit.INSTANCE;
    }
}
