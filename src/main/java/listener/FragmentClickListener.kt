package listener

/** A screen's click handler, by case (ClickDispatcher). */
typealias FragmentClickListener = app.player.ui.ClickDispatcher
