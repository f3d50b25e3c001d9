package com.vungle.ads.internal.task

import android.content.Context
import com.vungle.ads.ServiceLocator

/**
 * Looks up the Executors service through ServiceLocator for this context.
 */
class ExecutorsProvider(private val context: Context) :
  () -> com.vungle.ads.internal.executor.Executors {
  override fun invoke(): com.vungle.ads.internal.executor.Executors {
    return ServiceLocator.getInstance(context).getService(com.vungle.ads.internal.executor.Executors::class.java)
  }
}
