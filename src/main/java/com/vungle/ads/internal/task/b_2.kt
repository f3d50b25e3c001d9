package com.vungle.ads.internal.task

import android.content.Context
import com.vungle.ads.ServiceLocator

/**
 * Looks up the um.b_2 service through ServiceLocator for this context.
 */
class b_2(private val context: Context) : () -> um.b_2 {
  override fun invoke(): um.b_2 {
    return ServiceLocator.getInstance(context).getService(um.b_2::class.java)
  }
}
