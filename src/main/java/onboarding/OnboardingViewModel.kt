/*
 * Carries the onboarding screen's navigation argument, an OnboardingConfig read back from a
 * Bundle.
 */
package onboarding

import android.os.Bundle
import androidx.navigation.NavArgs
import com.norridor.data.model.OnboardingConfig

/** Arguments of the module onboarding screen. */
class OnboardingViewModel(val onboardingConfig: OnboardingConfig) : NavArgs {
    companion object {
        /**
         * A missing key, or a value that is not an OnboardingConfig, yields a default
         * OnboardingConfig() rather than an error.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingViewModel =
            OnboardingViewModel(bundle.getSerializable("onboardingConfig") as? OnboardingConfig ?: OnboardingConfig())
    }
}
