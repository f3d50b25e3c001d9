/*
 * Bundles many unrelated zero-argument actions into one Function0 whose constructor kind picks a
 * branch, while first and second hold the two values that branch casts to the types it expects. A
 * mismatched kind and value pair fails with a ClassCastException only when the action is invoked.
 * invoke is the single entry point: it answers some kinds inline and hands others to runAction
 * (side effects), mapTypes (lists), getDescriptor (serial descriptors) or computeType. Each helper
 * branches on kind again and sends the kinds it does not list to its else branch, so kind 8
 * reaches the GL texture setup and kind 16 reaches the serial descriptor builder.
 */
package app.swap.actions

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import android.content.Context
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.os.Bundle
import app.edit.state.EditMode
import app.swap.result.ImagePathState
import app.template.PlaybackStateUpdate
import app.template.TemplateViewModel
import app.trending.ImageItem
import app.trending.TrendingFragment
import app.trending.TrendingSection
import app.trending.VideoItem
import com.evvemex.ai.swap.magic.photo.edit.R
import com.evvemex.ai.swap.magic.photo.edit.domain.model.edit.SwapResult
import com.evvemex.ai.swap.magic.photo.edit.presentation.edit.loading.SwapLoadingFragment
import com.evvemex.ai.swap.magic.photo.edit.presentation.edit.result.SwapResultFragment
import com.evvemex.ai.swap.magic.photo.edit.presentation.trending.seeall.TrendingSeeAllFragment
import gl.checkGlError
import app.ui.BaseFragment
import results.putFragmentResult
import java.io.File
import java.util.Locale
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda
import androidx.core.os.bundleOf
import app.ui.ScreenHelpers
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

/**
 * Unchecked casts such as second as Function0<*>? and serializer.c as Array<Enum<*>> are silenced
 * here, so element types are not checked at runtime.
 */
@Suppress("UNCHECKED_CAST")
class ActionLambda(val kind: Int, val first: Any?, val second: Any?) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Reached from invoke for kinds 10, 22, 23, 24 and 26, and kind 26 is handled by the final
     * else branch.
     */
    fun mapTypes(): List<Any?> {
        return when (kind) {
            10 -> {
                val type = first as ao.t1_2
                val arguments = type.c.x0()
                // Returning early avoids creating the lazy when there is nothing to map.
                if (arguments.isEmpty()) return emptyList()

                // PUBLICATION mode lets concurrent callers compute the value, and the first result
                // published is the one every caller sees.
                val javaTypes = lazy(LazyThreadSafetyMode.PUBLICATION, ao.s1_2(type, 0))
                // In this branch second acts only as a presence flag, because it is never invoked.
                // When it is null, every argument gets a null Java type.
                val computeJavaType = second as Function0<*>?
                arguments.mapIndexed { index, argument ->
                    if (argument.a()) {
                        // When argument.a() is true, the fixed value xn.z_2.c is used and no
                        // per-index Java type is looked up.
                        xn.z_2.c
                    } else {
                        val projectionType = argument.getType()
                        val javaType = if (computeJavaType == null) null else ao.r1_2(type, index, javaTypes)
                        val argumentType = ao.t1_2(projectionType, javaType)
                        // Ordinal 1 maps to IN and ordinal 2 maps to OUT, while ordinal 0 goes
                        // through fj.c_2.e. Any other ordinal throws.
                        when (argument.b().ordinal) {
                            0 -> fj.c_2.e(argumentType)
                            1 -> xn.z_2(xn.a0_2.IN, argumentType)
                            2 -> xn.z_2(xn.a0_2.OUT, argumentType)
                            else -> throw androidx.fragment.app.z_2(0, 0)
                        }
                    }
                }
            }
            22 -> {
                // The loader call receives the caller's second value together with components.d.
                val components = (first as rp.k0_2).a
                (components.c as rp.l_2).e.c(second as zo.q0_2, components.d as bp.f_2)
            }
            23 -> {
                val member = first as tp.j_2
                val loader = (member.n.c as rp.l_2).e
                (loader.b(member.y, second as zo.t_2) as Iterable<*>).toList()
            }
            24 -> {
                val types = (second as vp.k_2).c() as Iterable<*>
                // no type refiner is available here, so this check always fails
                Intrinsics.checkNotNullParameter(null, "<this>")
                val refined = ArrayList<Any?>(if (types is Collection<*>) types.size else 10)
                val iterator = types.iterator()
                if (iterator.hasNext()) {
                    iterator.next() as vp.b0_2
                    throw NullPointerException()
                }
                refined
            }
            else -> {
                // A null value is treated as an empty list, so the map below then returns an empty
                // list instead of throwing.
                val value = (first as wp.l_2).e.value as List<*>?
                val types = value ?: emptyList<Any?>()
                val refiner = second as wp.i_2
                // Each type is refined with the same refiner, and the output keeps the input
                // order.
                types.map { (it as vp.p1_2).E0(refiner) }
            }
        }
    }

    /**
     * Reached for kind 27 and for every kind invoke does not list, such as 16, which builds a
     * serial descriptor from first as a String.
     */
    fun getDescriptor(): rq.g_2 {
        return when (kind) {
            27 -> {
                val serializer = first as tq.a0_2
                // A descriptor already held in serializer.d is returned as is. Otherwise one is
                // built from the enum constants. For example, an enum with constants A and B gives
                // tq.z_2(name, 2) with elements "A" and "B".
                serializer.d as rq.g_2? ?: run {
                    val name = second as String
                    val values = serializer.c as Array<Enum<*>>
                    val enumDescriptor = tq.z_2(name, values.size)
                    for (value in values) {
                        // Element names come from Enum.name in declaration order, and each is
                        // added with false.
                        enumDescriptor.j(value.name, false)
                    }
                    enumDescriptor
                }
            }
            else -> SerialTypeBuilders.buildSerialDescriptor(first as String, rq.o_2.d, arrayOf<rq.g_2>(), fq.e_2(second as tq.a0_2, 8))
        }
    }

    /**
     * Reached for kinds 14 and 17, and kind 17 takes the else branch.
     */
    fun computeType(): vp.f0_2 {
        return when (kind) {
            14 -> {
                val settings = first as fo.q_2
                val module = settings.g().a
                SerialTypeBuilders.findTypeInModule(module, fo.g_2.h, q.g_2(second as up.u_2, settings.g().a)).k()
            }
            else -> (first as b.b.a.a.e.q_2).b().h().i((second as po.b_2).a).k()
        }
    }

    fun runAction() {
        when (kind) {
            1 -> {
                val tracker = (first as l5.d_2).a
                val listener = second as l5.b_2
                // Holding tracker.c keeps the removal and the emptiness check atomic, so a
                // listener added concurrently cannot slip in between them.
                synchronized(tracker.c) {
                    // tracker.d() runs only when this listener was actually present and was the
                    // last one. Removing an absent listener, or one among several, does nothing.
                    if (tracker.d.remove(listener) && tracker.d.isEmpty()) {
                        tracker.d()
                    }
                }
            }
            2 -> {
                val result = first as SwapResult?
                val fragment = second as SwapLoadingFragment
                // A null result is reported as an error: an empty Bundle is posted under
                // SWAP_ERROR_KEY before the host is refreshed.
                if (result == null) {
                    putFragmentResult(Bundle(0), fragment, "SWAP_ERROR_KEY")
                    BaseFragment.refreshHost(fragment, R.id.swapLoadingFragment, 6)
                } else {
                    // Locale.US keeps the decimal point independent of the device locale. For
                    // example, swapTimeMillis 1234 gives 1.234, which is formatted as "1.23s".
                    val swapTime = String.format(Locale.US, "%.2f", result.swapTimeMillis / 1000.0) + "s"
                    // Only modes with ordinal 0 or 1 log an event, and any other mode logs
                    // nothing.
                    when (fragment.editMode.ordinal) {
                        0 -> ScreenHelpers.logEvent(
                            fragment,
                            AnalyticsEvent.SWAP_DONE,
                            mapOf(AnalyticsParam.DURATION to swapTime)
                        )
                        1 -> ScreenHelpers.logEvent(
                            fragment,
                            AnalyticsEvent.SWAP_DONE_SECONDARY,
                            mapOf(AnalyticsParam.DURATION to swapTime)
                        )
                    }
                    // Image results in TEMPLATE mode carry the same two values under URL keys, and
                    // other modes use ORIGIN_URI_KEY and RESULT_PATH_KEY. Video results carry no
                    // origin image.
                    val bundle = if (result.isImage) {
                        if (fragment.editMode == EditMode.TEMPLATE) {
                            bundleOf(
                                "IS_IMAGE_KEY" to true,
                                "ORIGIN_URL_KEY" to result.originImage,
                                "RESULT_URL_KEY" to result.resultImage,
                                "EDIT_MODE_KEY" to fragment.editMode
                            )
                        } else {
                            bundleOf(
                                "IS_IMAGE_KEY" to true,
                                "ORIGIN_URI_KEY" to result.originImage,
                                "RESULT_PATH_KEY" to result.resultImage,
                                "EDIT_MODE_KEY" to fragment.editMode
                            )
                        }
                    } else {
                        bundleOf(
                            "IS_IMAGE_KEY" to false,
                            "RESULT_URL_KEY" to result.resultImage,
                            "EDIT_MODE_KEY" to fragment.editMode
                        )
                    }
                    BaseFragment.navigateAndRefresh(fragment, R.id.swapResultFragment, R.id.swapLoadingFragment, bundle, 48)
                }
            }
            3 -> {
                val fragment = first as SwapResultFragment
                // The stored image path is passed on under IMAGE_URI_KEY together with the view
                // model's mode.
                val imageUri = (second as ImagePathState).imagePath
                BaseFragment.navigateAndRefresh(
                    fragment, R.id.imageSavedFragment,
                    R.id.swapResultFragment,
                    bundleOf(
                        "IMAGE_URI_KEY" to imageUri,
                        "EDIT_MODE_KEY" to fragment.viewModel.mode
                    ), 48
                )
            }
            4 -> (first as TemplateViewModel).sendEvent(PlaybackStateUpdate(1, second as Int?))
            5 -> {
                val fragment = first as TrendingFragment
                val section = second as TrendingSection?
                BaseFragment.navigateTo(fragment, R.id.trendingSeeAllFragment, bundleOf("ITEMS_KEY" to section), 8)
            }
            6 -> {
                val fragment = first as TrendingSeeAllFragment
                // Kinds 6 and 7 differ only in the item type. Templates are null when the fragment
                // has no section, and the selected id is null when the item is null.
                val templates = fragment.section?.templates
                val item = second as ImageItem?
                BaseFragment.navigateTo(
                    fragment, R.id.editFragment,
                    bundleOf(
                        "TEMPLATES_KEY" to templates,
                        "SELECTED_TEMPLATE_ID_KEY" to item?.id
                    ), 8
                )
            }
            7 -> {
                val fragment = first as TrendingSeeAllFragment
                val templates = fragment.section?.templates
                val item = second as VideoItem?
                BaseFragment.navigateTo(
                    fragment, R.id.editFragment,
                    bundleOf(
                        "TEMPLATES_KEY" to templates,
                        "SELECTED_TEMPLATE_ID_KEY" to item?.id
                    ), 8
                )
            }
            else -> {
                // Kind 8 lands here. The calls act on whatever external OES texture is currently
                // bound, so a GL context must be current with that texture bound. External
                // textures allow only CLAMP_TO_EDGE wrapping and no mipmap filtering, which is why
                // these values are used.
                GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR.toFloat())
                GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())
                val pname = GLES20.GL_TEXTURE_WRAP_S
                val wrapMode = GLES20.GL_CLAMP_TO_EDGE
                GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, pname, wrapMode)
                GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, wrapMode)
                // One check after all four calls reports any error raised by them under the label
                // glTexParameter.
                checkGlError("glTexParameter")
            }
        }
    }

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val context = first as Context
                // For example, a name of "settings" gives
                // filesDir/datastore/settings.preferences_pb. Only the File object is built, and
                // nothing is created on disk.
                val fileName = (second as l1.c_2).a + ".preferences_pb"
                // Using applicationContext makes the path independent of which Context was passed
                // in.
                File(context.applicationContext.filesDir, "datastore/$fileName")
            }
            // These kinds run only for their side effects and always return Unit.
            1, 2, 3, 4, 5, 6, 7, 8 -> {
                runAction()
                Unit
            }
            9 -> {
                val container = first as ao.l0_2
                val members = container.i
                val name = second as String
                val signature = container.j
                val candidates: Collection<*>
                val matches: List<Any?>
                // "<init>" selects constructors, which are compared by their mapped JVM signature.
                // Other names are looked up by name and then compared the same way.
                if (name == "<init>") {
                    candidates = (members.q() as Iterable<*>).toList()
                    matches = candidates.filter { candidate ->
                        val constructorDescriptor = candidate as go.k_2
                        val jvmSignature = if (constructorDescriptor.W()) {
                            val owner = constructorDescriptor.i()
                            if (hp.j_2.c(owner)) {
                                // inline class constructors are mapped to their "constructor-impl" form
                                val mapped = ao.a2_2.c(constructorDescriptor).a()
                                // For example, "constructor-impl(I)V" passes this check, and its
                                // trailing V is replaced by the descriptor produced for the owner
                                // class. Any other shape throws IllegalArgumentException.
                                require(mapped.startsWith("constructor-impl") && mapped.endsWith(")V")) {
                                    "Invalid signature of $constructorDescriptor: $mapped"
                                }
                                mapped.removeSuffix("V") + dp.b_2.b(lp.d_2.f(constructorDescriptor.i())!!.c())
                            } else {
                                ao.a2_2.c(constructorDescriptor).a()
                            }
                        } else {
                            ao.a2_2.c(constructorDescriptor).a()
                        }
                        jvmSignature == signature
                    }
                } else {
                    candidates = members.r(ep.f_2.h(name))
                    matches = candidates.filter { ao.a2_2.c(it as go.w_2).a() == signature }
                }
                // Exactly one match is required. With zero or several matches, the message lists
                // every candidate on its own line, or says " no members found" when the listing is
                // empty.
                if (matches.size != 1) {
                    val found = candidates.joinToString("\n", transform = ao.b_2.l)
                    val message = "Function '$name' (JVM signature: $signature) not resolved in $members:" +
                        (if (found.isEmpty()) " no members found" else "\n" + found)
                    throw qn.a_2(message, 1)
                }
                matches.single() as go.w_2
            }
            10 -> mapTypes()
            11 -> {
                val annotationClass = first as Class<*>
                val values = second as Map<*, *>
                // For example, annotation class a.Foo with one entry gives "@a.Foo(" followed by
                // the transformed entry and ")". An empty map gives "@a.Foo()".
                val builder = StringBuilder()
                builder.append('@')
                // canonicalName is null for local and anonymous classes, and StringBuilder then
                // appends the text "null".
                builder.append(annotationClass.canonicalName)
                values.entries.joinTo(builder, ", ", "(", ")", transform = bo.e_2.e)
                builder.toString()
            }
            12 -> {
                val customizer = first as fo.g_2
                val module = customizer.a
                // The container is produced by applying the customizer's function b to the module.
                val container = customizer.b.invoke(module) as DeclarationDescriptor
                val supertypes = listOf(module.h().e())
                val storageManager = second as up.u_2
                val descriptor = jo.n_2(
                    container,
                    fo.g_2.g,
                    go.a0_2.ABSTRACT,
                    go.g_2.INTERFACE,
                    supertypes,
                    storageManager
                )
                // The descriptor is given a scope built from itself, an empty set and null before
                // it is returned, so callers receive it already initialized.
                descriptor.x0(fo.a_2(storageManager, descriptor), emptySet(), null)
                descriptor
            }
            13 -> {
                val builtIns = first as fo.j_2
                val builtInsModule = builtIns.k()
                fo.q_2(builtInsModule, second as up.u_2, j1.a0_2(builtIns, 23))
            }
            14 -> computeType()
            15 -> {
                val scope = first as so.i_2
                val classDescriptor = second as ClassDescriptor
                val context = scope.m
                val components = context.a as ro.a_2
                // Every component from a to w except g is passed to the new ro.a_2 in order.
                val copiedComponents = ro.a_2(
                    components.a, components.b, components.c, components.d, components.e, components.f,
                    components.h, components.i, components.j, components.k, components.l, components.m,
                    components.n, components.o, components.p, components.q, components.r, components.s,
                    components.t, components.u, components.v, components.w
                )
                // The rebuilt context keeps the original b and c values and swaps in only the
                // copied components.
                val copiedContext = b.b.a.a.e.q_2(copiedComponents, context.b as ro.h_2, context.c as Lazy<*>)
                // The new scope reuses this scope's i() and k with the copied context and the
                // given class descriptor.
                so.i_2(copiedContext, scope.i(), scope.k, classDescriptor)
            }
            17 -> computeType()
            18, 19 -> {
                val context = first as b.b.a.a.e.q_2
                // Kind 18 takes annotations from a go.h_2, while kind 19 receives them directly.
                // Both then resolve against the value of context.d, which reading forces.
                val annotations = when (kind) {
                    18 -> (second as go.h_2).annotations
                    else -> second as ho.i_2
                }
                (context.a as ro.a_2).q.b((context.d as Lazy<*>).value as oo.b0_2, annotations)
            }
            20 -> so.q_2((first as ro.e_2).a, second as mo.a0_2)
            21 -> {
                val finder = ((first as b.b.a.a.e.q_2).a as ro.a_2).b
                val packageFqName = (second as so.v_2).o.g
                // the finder provides no known class names for the package
                null
            }
            22 -> mapTypes()
            23 -> mapTypes()
            24 -> mapTypes()
            // The function stored in e is invoked first, and its result is passed to the refiner's
            // a.
            25 -> (first as wp.i_2).a((second as vp.d0_2).e.invoke() as yp.f_2)
            26 -> mapTypes()
            // Both this case and the else below call getDescriptor, which selects its branch from
            // kind again.
            27 -> getDescriptor()
            else -> getDescriptor()
        }
    }
}
