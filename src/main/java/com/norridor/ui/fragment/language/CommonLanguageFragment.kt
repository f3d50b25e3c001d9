package com.norridor.ui.fragment.language

import androidx.fragment.app.Fragment
import tracking.TrackingConfigStore
import app.languagelist.LanguageAdapter

/**
 * Language screen base of the norridor module (another version's): its confirm button stores the
 * checked language and opens the next screen (ClickDispatcher's default case).
 */
abstract class CommonLanguageFragment : Fragment() {

    @JvmField
    val adapter: Lazy<LanguageAdapter> = lazy { LanguageAdapter() }

    @JvmField
    val languageManager: Lazy<TrackingConfigStore> = lazy { TrackingConfigStore(requireContext().applicationContext) }

    abstract fun openNextScreen()

    companion object {
        @JvmField
        val j = 0
    }
}
