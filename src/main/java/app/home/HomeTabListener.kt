package app.home

import com.evvemex.ai.swap.magic.photo.edit.presentation.home.HomeFragment

/**
 * Lets the trending tab reach the home screen that holds it (the upload header switches tabs).
 */
class HomeTabListener(@JvmField val home: HomeFragment)
