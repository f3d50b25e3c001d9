package com.norridor.ui.fragment.language

import adapters.LanguageAdapter
import androidx.fragment.app.Fragment
import tracking.TrackingConfigStore

/**
 * Base of the language screens: the language list and the store that keeps the chosen code. The check button's
 * ClickDispatcher(this, 21) saves the checked language and calls openNextScreen.
 */
abstract class CommonLanguageFragment : Fragment() {
    abstract val adapter: Lazy<LanguageAdapter>
    abstract val languageManager: Lazy<TrackingConfigStore>

    abstract fun openNextScreen()

    companion object {
        @JvmField
        var j = 0
    }
}
