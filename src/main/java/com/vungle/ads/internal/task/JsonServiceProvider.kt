package com.vungle.ads.internal.task

import android.content.Context
import com.vungle.ads.ServiceLocator

/**
 * Looks up the JSON service (um.b_2) through ServiceLocator for this context.
 */
class JsonServiceProvider(private val context: Context) : () -> um.b_2 {
  override fun invoke(): um.b_2 {
    return ServiceLocator.getInstance(context).getService(um.b_2::class.java)
  }
}
