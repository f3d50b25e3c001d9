/*
 * Holds the onboarding config passed to the language screen.
 */
package language

import android.os.Bundle
import androidx.navigation.NavArgs
import com.norridor.data.model.OnboardingConfig

/** Arguments of the language screen. */
class LanguageViewModel(val onboardingConfig: OnboardingConfig) : NavArgs {
    companion object {
        /**
         * A missing key or a value of another type gives a default OnboardingConfig instead of
         * failing.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): LanguageViewModel =
            LanguageViewModel(bundle.getSerializable("onboardingConfig") as? OnboardingConfig ?: OnboardingConfig())
    }
}
