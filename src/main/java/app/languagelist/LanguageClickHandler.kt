package app.languagelist

import android.view.View

/** Handles a tap on a language row. */
interface LanguageClickHandler {
    fun onClick(view: View)
}
