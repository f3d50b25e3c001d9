/*
 * Holds the paywall's state. On creation it runs task 3, takes the yearly and weekly prices from
 * the returned product list by plan id, and publishes that list to resultFlow. restorePurchases
 * runs task 5 into restoreState, and PurchaseCoroutine writes purchaseState. Screens read each
 * state through its read-only flow.
 */
package billing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ixdanex.App
import app.media.ImageTask
import app.result.PayloadHolder
import com.qonversion.android.sdk.dto.QProduct
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import params.NoParams
import util.FlowHelper
import util.openUrl

/**
 * Paywall state: the plan choice, the two plans' prices (loaded from the store's offerings when
 * the screen opens), and the price, purchase and restore requests as PayloadHolder states.
 */
class IapViewModel : ViewModel() {
    /**
     * The chosen plan, which starts on yearly.
     */
    @JvmField
    var yearlySelected = true
    /**
     * Both prices stay null until the offerings arrive, and either one stays null when no offered
     * product carries its plan id.
     */
    @JvmField
    var yearlyPrice: String? = null
    @JvmField
    var weeklyPrice: String? = null

    /** The offerings request. */
    @JvmField
    val resultFlow = MutableStateFlow<Any?>(PayloadHolder())
    /**
     * priceFlow, purchaseFlow and restoreFlow are read-only views of the mutable states, so
     * collectors can watch them but cannot emit.
     */
    val priceFlow = resultFlow.asStateFlow()
    @JvmField
    val purchaseState = MutableStateFlow<Any?>(PayloadHolder())
    val purchaseFlow = purchaseState.asStateFlow()
    /**
     * Unlike the other two states, this one is private, so only restorePurchases writes it.
     */
    private val restoreState = MutableStateFlow<Any?>(PayloadHolder())
    val restoreFlow = restoreState.asStateFlow()

    init {
        viewModelScope.launch {
            // catch handles only failures from task 3 and from onStart, which runs before the task
            // starts. An exception thrown inside collect, such as a failed cast of the products,
            // is not handled there.
            ImageTask(3).execute(NoParams)
                .onStart { IapSyncCoroutine(this@IapViewModel, null).invoke(this, null) }
                .catch { IapErrorCoroutine(this@IapViewModel, null).invoke(it, null) }
                .collect { products ->
                    @Suppress("UNCHECKED_CAST")
                    val offered = products as List<QProduct>
                    // firstOrNull takes the first product whose id matches. For example, a list
                    // with yearly_1_no_trial at index 2 gives that product's price.
                    yearlyPrice = offered.firstOrNull { it.qonversionID == YEARLY_PLAN }?.prettyPrice
                    weeklyPrice = offered.firstOrNull { it.qonversionID == WEEKLY_PLAN }?.prettyPrice
                    // The prices are set before the success state is emitted, so a collector of
                    // priceFlow finds them already filled.
                    FlowHelper.emitSuccess(resultFlow, offered)
                }
        }
    }

    /** Restores purchases; the state's payload is true when an entitlement came back. */
    fun restorePurchases() {
        viewModelScope.launch {
            // collectResults runs on restoreState before task 5 starts, and an upstream failure is
            // published as that state's error.
            ImageTask(5).execute(NoParams)
                .onStart { FlowHelper.collectResults(restoreState) }
                .catch { FlowHelper.emitError(restoreState, it) }
                .collect { FlowHelper.emitSuccess(restoreState, it) }
        }
    }

    /**
     * Uses the application context, so no activity is needed to open the page.
     */
    fun onTermsClick() {
        App.getContext().openUrl("https://appmaker.example/term-and-condition.php")
    }

    fun onPrivacyClick() {
        App.getContext().openUrl("https://appmaker.example/privacy-policy.php")
    }

    /**
     * The plan ids that each offered product's id is matched against when the prices are read.
     */
    companion object {
        const val YEARLY_PLAN = "yearly_1_no_trial"
        const val WEEKLY_PLAN = "weekly_1_no_trial"
    }
}
