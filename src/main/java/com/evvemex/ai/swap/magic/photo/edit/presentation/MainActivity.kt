/*
 * Each restart of the host activity loads ads, refreshes interstitials and registers the app-open
 * observer, but only while the analytics provider's isInitialized flag is true.
 */
package com.evvemex.ai.swap.magic.photo.edit.presentation

import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.AppOpenManager
import app.ads.AdLoaderFactory
import app.ads.InterstitialRefresher
import app.provider.Providers
import app.ui.HostActivity

class MainActivity : HostActivity() {
  override fun onRestart() {
    super.onRestart()
    val flags = Providers.analytics
    flags.run {
      if (!isInitialized) return

      // The flag is cleared before the work, so later restarts return early until the flag is set
      // to true again.
      isInitialized = false
      AdLoaderFactory.get(this@MainActivity)
      InterstitialRefresher.shared.refresh(this@MainActivity)

      ProcessLifecycleOwner.get().lifecycle.addObserver(AppOpenManager.instance!!)
    }
  }
}
