/*
 * Robolectric test of the in-app purchase screen. It stores the onboarding flag, starts
 * MainActivity and navigates its app nav host to the paywall. It then checks the yearly and weekly
 * price texts and that the yearly tag shows. Last, it taps the weekly plan and checks that the
 * selection and the visible tag move to it.
 */
package home

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.settings.AppSettings
import com.evvemex.ai.swap.magic.photo.edit.R
import com.evvemex.ai.swap.magic.photo.edit.presentation.MainActivity
import com.evvemex.ai.swap.magic.photo.edit.presentation.iap.IapFragment
import databinding.FragmentIapBinding
import navhost.NavHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J20 (screen): the paywall shows the store's two plans and switches the chosen one.
 */
@RunWith(RobolectricTestRunner::class)
class PaywallScreenTest {

    @Test
    fun showsItsPlansAndSwitchesTheChosenOne() {
        // Stored before MainActivity is built, so the activity starts with onboarding already
        // marked accepted.
        AppSettings.instance.put(true, AppSettings.onboardingAccepted)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        NavHelper.findController(activity, R.id.nav_host_app).navigate(R.id.iapFragment)
        // Navigation runs its fragment transactions on the main looper, so idling it makes the
        // paywall exist before the lookup below.
        shadowOf(Looper.getMainLooper()).idle()
        // The current destination is the nav host's primary navigation fragment; the cast fails
        // the test unless it is the IapFragment.
        val paywall = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_app) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as IapFragment
        val binding = paywall.binding as FragmentIapBinding

        assertTrue(binding.textIapYearPrice.text.contains("39.99"))
        assertTrue(binding.textIapWeekPrice.text.contains("4.99"))
        assertEquals(View.VISIBLE, binding.textIapYearTag.visibility)

        // One click on the weekly container should clear yearlySelected and show only the weekly
        // tag.
        binding.constraintIapWeekContainer.performClick()
        assertEquals(false, paywall.viewModel.yearlySelected)
        assertEquals(View.VISIBLE, binding.textIapWeekTag.visibility)
        assertEquals(View.GONE, binding.textIapYearTag.visibility)
    }
}
