/*
 * Shows the onboarding screen: a muted looping video, a description with two tappable spans, an
 * accept button and a native ad. createBinding inflates the layout and checks each required child,
 * and it fails with the name of the first child that is absent. applyWindowStyle reads binding, so
 * it depends on createBinding having run first. It logs the onboarding event, builds and starts
 * the player, and wires up the text, the button and the ad. cancelJobs releases the player and
 * clears the field, so the next setup creates a new one.
 */
package com.evvemex.ai.swap.magic.photo.edit.presentation.splash

import androidx.media3.common.MediaItem
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import app.ui.WindowStyle
import androidx.viewbinding.ViewBinding
import app.player.ui.ClickDispatcher
import app.settings.AppSettings
import app.ui.BaseFragment
import app.ui.binding.OnboardingBinding
import billing.ActionClickableSpan
import com.veltelix.ads.NativeAdView
import com.evvemex.ai.swap.magic.photo.edit.R
import com.evvemex.ai.swap.magic.photo.edit.presentation.widget.text.FSTextButton
import player.VideoPlayer
import player.VideoPlayerFactory
import extensions.FlowHelper
import spans.SpanBuilder
import splash.LinkOpener
import app.prerequisite.ViewFinder
import androidx.media3.datasource.RawResourceDataSource
import app.ui.ScreenHelpers
import androidx.media3.common.Player

class OnboardingFragment : BaseFragment<ViewBinding>() {

    /**
     * The player is created in applyWindowStyle and released in cancelJobs, and it is null before
     * setup and after teardown, hence the safe calls.
     */
    var player: VideoPlayer? = null

    override fun getWindowStyle(): WindowStyle {
        return super.getWindowStyle().apply {
            layoutNoLimits = true
            lightStatusBar = true
        }
    }

    /**
     * The binding is built by hand: it is returned only when every looked-up child is found, and
     * otherwise an exception is thrown.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ViewBinding {
        val view = inflater.inflate(
            R.layout.fragment_onboarding,
            parent,
            false
        )

        // Each required child is looked up in turn; the id checked last names the missing view.
        var missingId = R.id.button_onboarding_accept_continue
        val button = ViewFinder.findChildViewById(R.id.button_onboarding_accept_continue, view) as FSTextButton?
        if (button != null) {
            missingId = R.id.image_onboarding_face
            // The face image must exist, but it is not passed to the binding.
            if (ViewFinder.findChildViewById(R.id.image_onboarding_face, view) as AppCompatImageView? != null) {
                missingId = R.id.native_ad_onboarding
                val nativeAd = ViewFinder.findChildViewById(R.id.native_ad_onboarding, view) as NativeAdView?
                if (nativeAd != null) {
                    missingId = R.id.player_onboarding
                    val playerView = ViewFinder.findChildViewById(R.id.player_onboarding, view) as PlayerView?
                    if (playerView != null) {
                        missingId = R.id.text_onboarding_description
                        val description =
                            ViewFinder.findChildViewById(R.id.text_onboarding_description, view) as AppCompatTextView?
                        if (description != null) {
                            missingId = R.id.text_onboarding_title
                            // Like the face image, the title is only required to exist and is not
                            // kept.
                            if (ViewFinder.findChildViewById(R.id.text_onboarding_title, view) as AppCompatTextView? != null) {
                                missingId = R.id.view_onboarding_bottom
                                val bottom = ViewFinder.findChildViewById<android.view.View>(R.id.view_onboarding_bottom, view)
                                if (bottom != null) {
                                    missingId = R.id.view_onboarding_overlay
                                    val overlay = ViewFinder.findChildViewById<android.view.View>(R.id.view_onboarding_overlay, view)
                                    if (overlay != null) {
                                        missingId = R.id.view_onboarding_top_of_face
                                        val topOfFace =
                                            ViewFinder.findChildViewById<android.view.View>(R.id.view_onboarding_top_of_face, view)
                                        if (topOfFace != null) {
                                            return OnboardingBinding(
                                                view as ConstraintLayout,
                                                button,
                                                nativeAd,
                                                playerView,
                                                description,
                                                bottom,
                                                overlay,
                                                topOfFace,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId now holds the id whose lookup returned null; for example, if the player view
        // is absent it is player_onboarding, so the message names that view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The player is released before the reference is dropped so its resources are freed, and the
     * null lets a later applyWindowStyle create a fresh player.
     */
    override fun cancelJobs() {
        super.cancelJobs()
        player?.release()
        player = null
    }

    override fun applyWindowStyle() {
        super.applyWindowStyle()

        // FIRST_OPEN takes AppSettings.isReady, which SplashFragment sets to true only on the run
        // where it cleared ftusSplashShown.
        ScreenHelpers.logEvent(this, AnalyticsEvent.ONBOARDING, mapOf(AnalyticsParam.FIRST_OPEN to AppSettings.isReady))

        // A new player is created on each call and is released in cancelJobs.
        player = VideoPlayerFactory(requireContext()).create()

        // The video is the app's raw resource onboarding, addressed through a raw-resource URI
        // that Media3 can load.
        val mediaItem = MediaItem.Builder().setUri(RawResourceDataSource.buildRawResourceUri(R.raw.onboarding)).build()
        player!!.setMediaItem(mediaItem)
        // Repeating the single item with volume 0 turns the video into a silent background loop.
        player?.repeatMode = Player.REPEAT_MODE_ONE
        player?.volume = 0f

        // prepare starts loading, and playWhenReady set to true begins playback once the player is
        // ready, with no separate play call.
        player?.prepare()
        player?.playWhenReady = true
        (binding!! as OnboardingBinding).playerOnboarding.player = player

        // The description joins part 1, the terms text, part 3 and the policy text with spaces. A
        // span whose LinkOpener gets 0 is added right after the terms, and one with 1 right after
        // the policy.
        val spannableBuilder = SpanBuilder().apply {
            append("${FlowHelper.getString(R.string.onboarding_description1)} ")
            append(FlowHelper.getString(R.string.onboarding_description2_terms))
            span(ActionClickableSpan(1, LinkOpener(this@OnboardingFragment, 0)))
            append(" ${FlowHelper.getString(R.string.onboarding_description3)} ")
            append(FlowHelper.getString(R.string.onboarding_description4_policy))
            span(ActionClickableSpan(1, LinkOpener(this@OnboardingFragment, 1)))
        }
        (binding!! as OnboardingBinding).textOnboardingDescription.apply {
            // LinkMovementMethod is what passes taps to clickable spans; without it the terms and
            // policy text would not react to taps.
            if (spannableBuilder.hasClickableSpan) {
                movementMethod = LinkMovementMethod.getInstance()
            }
            // The cast requires SpanBuilder.builder to be a SpannableStringBuilder, and any other
            // type throws ClassCastException.
            text = spannableBuilder.builder as SpannableStringBuilder
            // A transparent highlight hides the coloured background a TextView otherwise shows
            // behind a pressed link.
            highlightColor = Color.TRANSPARENT
        }

        (binding!! as OnboardingBinding).buttonOnboardingAcceptContinue.setOnClickListener(ClickDispatcher(this, 12))

        // Fills the ad view using the placement key native_af_splash.
        ScreenHelpers.loadNativeAd((binding!! as OnboardingBinding).nativeAdOnboarding, "native_af_splash")
    }
}
