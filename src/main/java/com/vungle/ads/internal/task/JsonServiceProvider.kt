package com.vungle.ads.internal.task

import android.content.Context
import com.vungle.ads.d3_2

/**
 * Looks up the JSON service (um.b_2) through the service locator d3_2 for this context.
 */
class JsonServiceProvider(private val context: Context) : () -> um.b_2 {
  override fun invoke(): um.b_2 {
    return d3_2.getInstance(context).getService(um.b_2::class.java)
  }
}
