package com.vungle.ads.internal.task

import android.content.Context
import com.vungle.ads.d3_2
import com.vungle.ads.internal.network.y_2

/**
 * Looks up the network client service (y_2) through the service locator d3_2 for this context.
 */
class NetworkClientProvider(private val context: Context) : () -> y_2 {
  override fun invoke(): y_2 {
    return d3_2.getInstance(context).getService(y_2::class.java)
  }
}
