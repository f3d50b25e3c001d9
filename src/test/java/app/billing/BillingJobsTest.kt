package app.billing

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import config.AppGlobals
import app.settings.AppSettings
import app.media.ImageTask
import com.evvemex.ai.swap.magic.photo.edit.R
import com.evvemex.ai.swap.magic.photo.edit.presentation.MainActivity
import com.evvemex.ai.swap.magic.photo.edit.presentation.iap.IapFragment
import com.qonversion.android.sdk.Qonversion
import databinding.FragmentIapBinding
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.json.JSONObject
import navhost.NavHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class BillingJobsTest {

    // The store's answer and the premium flag are static and outlive a test in Robolectric's sandbox.
    @Before
    @After
    fun unpaid() {
        Qonversion.sharedInstance.ownProductsForTest()
        AppSettings.isLoaded = false
    }

    // J20/J21 unpaid: the store sells nothing here, so buying ends in the purchase-error toast, restoring in the
    // restore-error toast, and the app stays unpaid on the paywall; the events reach the analytics stand-ins.
    @Test
    fun purchaseAndRestoreFailWithTheirToastsAndTheAppStaysUnpaid() {
        val (nav, paywall) = openPaywall()
        val binding = paywall.binding as FragmentIapBinding
        // The yearly plan is also shown per week: $39.99 / 52.
        assertEquals("\$0.77/week", binding.textIapYearPriceDescription.text.toString())

        binding.linearIapSubscribe.performClick()
        assertEquals(paywall.getString(R.string.iap_purchase_error), awaitToast())
        assertFalse(AppSettings.isLoaded)
        assertEquals(R.id.iapFragment, nav.currentDestination!!.id)

        ShadowToast.reset()
        tapRestore(paywall)
        assertEquals(paywall.getString(R.string.iap_restore_error), awaitToast())
        assertFalse(AppSettings.isLoaded)
        assertEquals(R.id.iapFragment, nav.currentDestination!!.id)

        for (tag in listOf("FirebaseAnalytics", "FacebookAppEvents")) {
            val events = ShadowLog.getLogsForTag(tag).map { it.msg }
            assertTrue("$tag: $events", events.any { it.startsWith("iap_show ") })
            assertTrue("$tag: $events", events.any { it.startsWith("restore_result ") && it.contains("result=fail") })
        }
    }

    // J20/J21 paid (the test's own entitlement, given once the app has started unpaid): buying the owned plan
    // and restoring it both make the app paid and go home; a paid user's paywall closes at once.
    @Test
    fun anOwnedPlanIsBoughtOrRestoredAndTheAppBecomesPaid() {
        var (nav, paywall) = openPaywall()
        val main = paywall.requireActivity() as MainActivity
        Qonversion.sharedInstance.ownProductsForTest("yearly_1_no_trial")
        (paywall.binding as FragmentIapBinding).linearIapSubscribe.performClick()
        assertEquals(main.getString(R.string.iap_purchase_successfully), awaitToast())
        assertTrue(AppSettings.isLoaded)
        assertEquals(R.id.homeFragment, nav.currentDestination!!.id)

        ShadowToast.reset()
        nav.navigate(R.id.iapFragment)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(main.getString(R.string.iap_already_premium), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.homeFragment, nav.currentDestination!!.id)

        AppSettings.isLoaded = false
        ShadowToast.reset()
        paywall = showPaywall(nav, main)
        tapRestore(paywall)
        assertEquals(main.getString(R.string.iap_restore_successfully), awaitToast())
        assertTrue(AppSettings.isLoaded)
        assertEquals(R.id.homeFragment, nav.currentDestination!!.id)
    }

    // Starts the app past the splash (onboarding accepted) and opens the paywall on top of home.
    private fun openPaywall(): Pair<NavController, IapFragment> {
        AppSettings.instance.put(true, AppSettings.onboardingAccepted)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = NavHelper.findController(main, 0)
        until { nav.currentDestination!!.id == R.id.homeFragment }
        return Pair(nav, showPaywall(nav, main))
    }

    private fun showPaywall(nav: NavController, main: MainActivity): IapFragment {
        nav.navigate(R.id.iapFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val paywall = (main.supportFragmentManager.findFragmentById(R.id.nav_host_app) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as IapFragment
        // The prices come from the store's offerings.
        until { (paywall.binding as FragmentIapBinding).textIapYearPrice.text.contains("39.99") }
        return paywall
    }

    private fun tapRestore(paywall: IapFragment) {
        val bottom = (paywall.binding as FragmentIapBinding).textIapBottom
        val text = bottom.text as Spanned
        val at = text.indexOf(paywall.getString(R.string.iap_restore))
        text.getSpans(at, at + 1, ClickableSpan::class.java).single().onClick(bottom)
    }

    private fun awaitToast(): String {
        until { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    // Runs the main looper (and the background work beside it) until the condition holds.
    private fun until(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "not reached within 20 s" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }

    // J28: the API token is the ID token of an anonymous user signed in on demand, kept for the
    // API's header; the next request keeps that user.
    @Test
    fun apiTokenComesFromAnAnonymousUserWhoIsKept() {
        val token = await { fetchToken() } as String
        assertEquals(token, AppGlobals.apiToken)
        val claims = claims(token)
        assertEquals("anonymous", claims.getString("provider_id"))
        val again = await { fetchToken() } as String
        assertEquals(claims.getString("user_id"), claims(again).getString("user_id"))
    }

    // The token request that runs before each upload and swap.
    private suspend fun fetchToken() = ImageTask(1).queryPurchases()

    private fun claims(token: String) =
        JSONObject(String(Base64.getUrlDecoder().decode(token.split(".")[1])))

    // Runs a suspend call on the test thread and lets the main looper deliver the tasks' callbacks.
    @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    private fun <T> await(call: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.Unconfined) { call() }
        val deadline = System.currentTimeMillis() + 10_000
        while (!result.isCompleted) {
            check(System.currentTimeMillis() < deadline) { "no answer within 10 s" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return result.getCompleted()
    }
}
