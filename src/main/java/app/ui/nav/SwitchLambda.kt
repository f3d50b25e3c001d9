/*
 * Each body casts first, second and third to the types it expects, so a kind paired with the wrong
 * arguments fails with ClassCastException. Kinds 0 to 4 are fragment callbacks for navigation,
 * analytics and resume handling, and return Unit. Kind 5 resolves a Java generic supertype. Kind 6
 * parses a message from a byte stream. Kind 7 and the default each produce a cleaned certificate
 * chain.
 */
package app.ui.nav

import android.util.Log
import androidx.fragment.app.Fragment
import analytics.AnalyticsEvent
import app.trending.ImageItem
import app.trending.TemplatesHolder
import app.trending.TrendingFragment
import app.trending.VideoItem
import app.ui.BaseFragment
import com.evvemex.ai.swap.magic.photo.edit.R
import com.evvemex.ai.swap.magic.photo.edit.presentation.edit.result.SwapResultFragment
import deserialization.DeserializationContext
import descriptors.ClassifierRef
import errors.ReflectionError
import http.Address
import http.CertificatePinner
import http.Handshake
import navigation.NavEntry
import navigation.NavState
import protocol.SerializerProtocol
import reflection.ReflectedClass
import reflection.ReflectedType
import reflection.ReflectionUtils
import serialization.AbstractParser
import serialization.Parser
import typesystem.AdsGlobals
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import java.io.ByteArrayInputStream
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import androidx.core.os.bundleOf
import app.ui.ScreenHelpers

/**
 * Several no-argument lambdas merged into one class; [kind] selects which body runs.
 */
class SwitchLambda(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : Lambda<Any?>(0), () -> Any? {

    public override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val state = second as NavState
                val fragment = third as Fragment
                // Every entry currently in transitionsInProgress is marked complete, because the
                // fragment's view model is being cleared.
                for (entry in state.transitionsInProgress.value as Iterable<NavEntry>) {
                    // The message is built only when verbose logging is enabled.
                    if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry $entry due to fragment $fragment viewmodel being cleared")
                    }
                    state.markTransitionComplete(entry)
                }
            }

            1 -> {
                // This is a one-shot guard. The flag is set before anything else, so a second
                // invoke does nothing. On the first call the fragment's resumeCallback is cleared
                // and the optional third callback runs.
                val ref = (first as Ref.BooleanRef)
                if (!ref.element) {
                    ref.element = true
                    (second as BaseFragment<*>).resumeCallback = null
                    (third as (() -> Any?)?)?.invoke()
                }
            }

            2 -> {
                // Nothing is logged once the flag is true. Mode ordinal 0 logs
                // SWAP_RESULT_PRIMARY, 1 logs SWAP_RESULT_SECONDARY, and any other ordinal logs
                // nothing.
                if (!(first as Ref.BooleanRef).element) {
                    val fragment = second as SwapResultFragment
                    when (fragment.viewModel.mode.ordinal) {
                        0 -> {
                            ScreenHelpers.logEvent(third as Fragment, AnalyticsEvent.SWAP_RESULT_PRIMARY, null)
                        }

                        1 -> {
                            ScreenHelpers.logEvent(third as Fragment, AnalyticsEvent.SWAP_RESULT_SECONDARY, null)
                        }
                    }
                }
            }

            3 -> {
                val trendingFragment = (first as TrendingFragment)
                // A null holder or item still navigates and puts null under that key in the
                // bundle; case 4 does the same for a VideoItem.
                val templatesPair = Pair(
                    "TEMPLATES_KEY",
                    (second as TemplatesHolder?)?.templates
                )
                val selectedIdPair = Pair(
                    "SELECTED_TEMPLATE_ID_KEY",
                    (third as ImageItem?)?.id
                )
                BaseFragment.navigateTo(trendingFragment, R.id.editFragment, bundleOf(
                    templatesPair,
                    selectedIdPair
                ), 12)
            }

            4 -> {
                BaseFragment.navigateTo(
                    first as TrendingFragment, R.id.editFragment,
                    bundleOf(Pair(
                        "TEMPLATES_KEY",
                        (second as TemplatesHolder?)?.templates
                    ), Pair("SELECTED_TEMPLATE_ID_KEY", (third as VideoItem?)?.id)), 12
                )
            }

            5 -> {
                // A classifier that is not a ClassifierRef, or one with no Java class, throws
                // ReflectionError.
                val classifier = (first as AdsGlobals).typeConstructor().classifier()
                if (classifier is ClassifierRef) {
                    val superClass =
                        ReflectionUtils.toJavaClass(classifier)
                            ?: throw ReflectionError("Unsupported superclass of " + (second as ReflectedType) + ": " + classifier, 1)
                    val reflectedClass = (third as ReflectedClass)
                    // A direct superclass match returns genericSuperclass. Otherwise the class is
                    // looked up among the interfaces, and its index picks the entry in
                    // genericInterfaces, since Java returns both arrays in the same order. An
                    // index of -1 throws.
                    return if (reflectedClass.jClass.superclass == superClass) {
                        reflectedClass.jClass.genericSuperclass!!
                    } else {
                        val index = reflectedClass.jClass.interfaces.indexOf(superClass)
                        val genericType = if (index < 0) {
                            throw ReflectionError(
                                "No superclass of " + (second as ReflectedType) + " in Java reflection for " + classifier,
                                1
                            )
                        } else {
                            reflectedClass.jClass.genericInterfaces[index]
                        }

                        genericType
                    }
                } else {
                    throw ReflectionError("Supertype not a class: " + classifier, 1)
                }
            }

            6 -> {
                val parser = first as Parser
                val stream = second as ByteArrayInputStream
                // The extension registry comes from the context's protocol, which must be a
                // SerializerProtocol; parseFrom reads the message from the stream with that
                // registry.
                val p = ((third as DeserializationContext).components.protocol as SerializerProtocol).extensionRegistry
                return (parser as AbstractParser).parseFrom(stream, p)
            }

            7 -> {
                // Without a chain cleaner, the given certificates are used unchanged. Either way,
                // every entry must be an X509Certificate, or the cast throws.
                val cleaner = (first as CertificatePinner).certificateChainCleaner
                val list = cleaner?.clean(second as List<Certificate>, third as String) ?: second as List<Certificate>
                return list.map {
                    it as X509Certificate
                }
            }

            else -> {
                // This path requires a cleaner, since !! throws otherwise. It cleans the
                // handshake's peer certificates against the host of the address URL.
                val cleaner = (first as CertificatePinner).certificateChainCleaner!!
                return cleaner.clean((second as Handshake).peerCertificates(), (third as Address).url.host)
            }

        }
        // Only kinds 0 to 4 reach this line, since none of them returns a value of its own.
        return Unit
    }
}
