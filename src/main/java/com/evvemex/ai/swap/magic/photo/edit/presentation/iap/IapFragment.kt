/*
 * Shows a subscription paywall with a looping muted background video, a yearly and a weekly plan
 * card, a subscribe button and a footer of terms, privacy and restore links. createBinding
 * inflates and checks the layout. applyWindowStyle logs the show events, builds the footer, wires
 * the clicks, starts the player and paints the plan selection. onViewReady then routes the view
 * model's price, purchase and restore flows into handler objects. The player built in
 * applyWindowStyle lives until cancelJobs releases it; close, back press and onDebugReady all call
 * safeNavigate with this screen's own id.
 */
package com.evvemex.ai.swap.magic.photo.edit.presentation.iap

import analytics.AdAvailability
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import analytics.IconPosition
import analytics.PlacementSource
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.ui.WindowStyle
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import billing.ActionClickableSpan
import billing.IapViewModel
import billing.IapClickListener
import billing.PriceLoader
import billing.PurchaseObserver
import billing.RestoreObserver
import com.evvemex.ai.swap.magic.photo.edit.R
import databinding.FragmentIapBinding
import extensions.getDrawableRes
import extensions.getStringRes
import extensions.hide
import extensions.show
import spans.SpanBuilder
import app.ui.BaseFragment
import androidx.media3.datasource.RawResourceDataSource
import app.ui.ScreenHelpers

class IapFragment : BaseFragment<ViewBinding>() {

    val viewModel: IapViewModel by viewModels()
    /**
     * Null until applyWindowStyle builds the player and again after cancelJobs releases it, so
     * every use goes through a safe call or a fresh assignment.
     */
    var player: ExoPlayer? = null
    @JvmField val baseline = AdAvailability.BASELINE
    /**
     * Starts as ICON_VIP and is replaced in onPreCreate, before applyWindowStyle reads it for the
     * show events.
     */
    @JvmField var fromPosition = IconPosition.ICON_VIP
    val source = PlacementSource.DEFAULT

    override fun getWindowStyle(): WindowStyle {
        // Keeps the inherited style and changes only layoutNoLimits.
        return super.getWindowStyle().apply {
            layoutNoLimits = true
        }
    }

    /**
     * Every listed child must exist, including those looked up without being kept, such as the
     * description and titles, so a layout missing any of them fails here even though the binding
     * does not hold it.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_iap, container, false)

        // Every child of the layout must be present; the first missing one fails with its resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val constraintIapWeekContainer = requireChild<ConstraintLayout>(R.id.constraint_iap_week_container)
        val constraintIapYearContainer = requireChild<ConstraintLayout>(R.id.constraint_iap_year_container)
        val imageIapClose = requireChild<AppCompatImageView>(R.id.image_iap_close)
        val imageIapWeek = requireChild<AppCompatImageView>(R.id.image_iap_week)
        val imageIapYear = requireChild<AppCompatImageView>(R.id.image_iap_year)
        requireChild<LinearLayoutCompat>(R.id.linear_iap_content)
        val linearIapSubscribe = requireChild<LinearLayoutCompat>(R.id.linear_iap_subscribe)
        val playerIap = requireChild<PlayerView>(R.id.player_iap)
        val textIapBottom = requireChild<AppCompatTextView>(R.id.text_iap_bottom)
        requireChild<AppCompatTextView>(R.id.text_iap_description)
        requireChild<AppCompatTextView>(R.id.text_iap_title)
        val textIapWeekPrice = requireChild<AppCompatTextView>(R.id.text_iap_week_price)
        requireChild<AppCompatTextView>(R.id.text_iap_week_price_description)
        val textIapWeekTag = requireChild<AppCompatTextView>(R.id.text_iap_week_tag)
        requireChild<AppCompatTextView>(R.id.text_iap_week_title)
        val textIapYearPrice = requireChild<AppCompatTextView>(R.id.text_iap_year_price)
        val textIapYearPriceDescription = requireChild<AppCompatTextView>(R.id.text_iap_year_price_description)
        val textIapYearTag = requireChild<AppCompatTextView>(R.id.text_iap_year_tag)
        requireChild<AppCompatTextView>(R.id.text_iap_year_title)
        val viewIapDivider = requireChild<View>(R.id.view_iap_divider)

        // The root is cast to RelativeLayout, which throws if the layout's root is another type;
        // the argument order must match the binding's constructor.
        return FragmentIapBinding(
            view as RelativeLayout,
            constraintIapWeekContainer,
            constraintIapYearContainer,
            imageIapClose,
            imageIapWeek,
            imageIapYear,
            linearIapSubscribe,
            playerIap,
            textIapBottom,
            textIapWeekPrice,
            textIapWeekTag,
            textIapYearPrice,
            textIapYearPriceDescription,
            textIapYearTag,
            viewIapDivider
        )
    }

    /**
     * Navigates first and then shows the already-premium toast.
     */
    override fun onDebugReady() {
        safeNavigate(R.id.iapFragment)
        showToast(getStringRes(R.string.iap_already_premium))
    }

    override fun onPreCreate() {
        // The safe cast means missing arguments, a missing key or a value of another type all fall
        // back to ICON_VIP.
        fromPosition = arguments?.getSerializable("FROM_POSITION_KEY") as? IconPosition
            ?: IconPosition.ICON_VIP
    }

    /**
     * Runs the base cancellation first, then releases the player and clears the field so no later
     * call reaches a released player.
     */
    override fun cancelJobs() {
        super.cancelJobs()
        player?.release()
        player = null
    }

    override fun applyWindowStyle() {
        super.applyWindowStyle()

        // The first event carries baseline, position and placement as parameters; the second
        // encodes position and baseline in the event variant and sends no parameters.
        ScreenHelpers.logEvent(this, AnalyticsEvent.IAP_SHOW, mapOf(
            AnalyticsParam.BASELINE to baseline.value,
            AnalyticsParam.FROM_POSITION to fromPosition.value,
            AnalyticsParam.PLACEMENT to source.value
        ))
        ScreenHelpers.logEvent(this, AnalyticsEvent.IAP_SHOW.variant(fromPosition, baseline), null)

        val spanBuilder = SpanBuilder()
        spanBuilder.append(getStringRes(R.string.iap_terms))
        // Each span call comes right after the append of its label, with the separators appended
        // between the labels; all three spans are built with the same 0 argument and differ only
        // in the view model action they run.
        spanBuilder.span(ActionClickableSpan(0) {
            viewModel.onTermsClick()
        })
        spanBuilder.append(" | ")
        spanBuilder.append(getStringRes(R.string.iap_privacy))
        spanBuilder.span(ActionClickableSpan(0) {
            viewModel.onPrivacyClick()
        })
        spanBuilder.append(" | ")
        spanBuilder.append(getStringRes(R.string.iap_restore))
        spanBuilder.span(ActionClickableSpan(0) {
            viewModel.restorePurchases()
        })
        val textIapBottom = (binding!! as FragmentIapBinding).textIapBottom
        // A TextView only delivers clicks on clickable spans when a LinkMovementMethod is set, so
        // it is attached when the builder reports one.
        if (spanBuilder.hasClickableSpan) {
            textIapBottom.movementMethod = LinkMovementMethod.getInstance()
        }
        textIapBottom.text = spanBuilder.builder as SpannableStringBuilder

        with(binding!! as FragmentIapBinding) {
            // Each target gets its own index: 0 close, 1 subscribe, 2 yearly card, 3 weekly card;
            // the two cards build a new listener on every click and forward the clicked view to
            // it.
            imageIapClose.setOnClickListener(IapClickListener(this@IapFragment, 0))
            linearIapSubscribe.setOnClickListener(IapClickListener(this@IapFragment, 1))
            constraintIapYearContainer.setOnClickListener {
                IapClickListener(this@IapFragment, 2).onClick(it)
            }
            constraintIapWeekContainer.setOnClickListener {
                IapClickListener(this@IapFragment, 3).onClick(it)
            }
        }

        // The raw iap clip is set as a single item, looped with REPEAT_MODE_ONE, muted with volume
        // 0 and prepared before playWhenReady starts it; a new player is built on each call, and
        // only cancelJobs releases it.
        player = ExoPlayer.Builder(requireContext()).build().apply {
            val uri = RawResourceDataSource.buildRawResourceUri(R.raw.iap)
            setMediaItem(MediaItem.Builder().setUri(uri).build())
            repeatMode = Player.REPEAT_MODE_ONE
            volume = 0f
            prepare()
            playWhenReady = true
        }
        (binding!! as FragmentIapBinding).playerIap.player = player

        // Paints the cards from the view model's stored choice, so the highlight matches that
        // choice whenever the screen is set up again.
        updatePlanSelection(viewModel.yearlySelected)
        // Back press leaves the same way as the close button.
        onBackPressed {
            safeNavigate(R.id.iapFragment)
        }
    }

    override fun onViewReady() {
        // Each emission is passed to a new handler object built with this fragment; the same
        // pattern feeds prices, purchase results and restore results.
        collectOnViewWhenStarted(viewModel.priceFlow) { prices ->
            PriceLoader(this, null).invoke(prices, null)
        }
        collectOnViewWhenStarted(viewModel.purchaseFlow) { purchased ->
            PurchaseObserver(this, null).invoke(purchased, null)
        }
        collectOnViewWhenStarted(viewModel.restoreFlow) { restored ->
            RestoreObserver(this, null).invoke(restored, null)
        }
    }

    fun onCloseClicked() {
        safeNavigate(R.id.iapFragment)
    }

    // Highlights the yearly plan when isYearSelected is true, otherwise the weekly one
    fun updatePlanSelection(isYearSelected: Boolean) {
        // binding!! throws if this is called while no view binding exists, so callers must run it
        // only while the view is alive.
        val ui = binding!! as FragmentIapBinding
        val selectedBg = getDrawableRes(R.drawable.shape_rectangle_white_stroke_1_white_gradient_bg_corner_12)
        val unselectedBg = getDrawableRes(R.drawable.shape_rectangle_neutral_500_stroke_1_corner_12)

        with(ui) {
            // For example true gives the yearly card the white gradient background, its visible
            // tag and the filled icon, while the weekly card gets the neutral stroke background, a
            // hidden tag and the stroke icon; false swaps every pair.
            if (isYearSelected) {
                constraintIapYearContainer.background = selectedBg
                constraintIapWeekContainer.background = unselectedBg

                textIapYearTag.show()
                textIapWeekTag.hide()

                imageIapYear.setImageResource(R.drawable.ic_blink_blue_24)
                imageIapWeek.setImageResource(R.drawable.ic_blink_blue_stroke_24)
            } else {
                constraintIapYearContainer.background = unselectedBg
                constraintIapWeekContainer.background = selectedBg

                textIapYearTag.hide()
                textIapWeekTag.show()

                imageIapYear.setImageResource(R.drawable.ic_blink_blue_stroke_24)
                imageIapWeek.setImageResource(R.drawable.ic_blink_blue_24)
            }
        }
    }

    companion object {

        const val DEFAULT_INT = 0
    }
}
