package com.vungle.ads.internal.task

import android.content.Context
import com.vungle.ads.d3_2

/**
 * Looks up the executors service (a_2) through the service locator d3_2 for this context.
 */
class ExecutorsProvider(private val context: Context) :
  () -> com.vungle.ads.internal.executor.a_2 {
  override fun invoke(): com.vungle.ads.internal.executor.a_2 {
    return d3_2.getInstance(context).getService(com.vungle.ads.internal.executor.a_2::class.java)
  }
}
