package com.evvemex.ai.swap.magic.photo.edit.presentation

import app.ui.HostActivity

class MainActivity : HostActivity() {
  override fun onRestart() {
    super.onRestart()
  }
}
