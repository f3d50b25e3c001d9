package com.vungle.ads.internal.task

import android.content.Context
import com.vungle.ads.d3_2

/**
 * Looks up the um.b_2 service through d3_2 for this context.
 */
class b_2(private val context: Context) : () -> um.b_2 {
  override fun invoke(): um.b_2 {
    return d3_2.getInstance(context).getService(um.b_2::class.java)
  }
}
