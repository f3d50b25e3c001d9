package com.vungle.ads.internal.task

import android.content.Context
import com.vungle.ads.ServiceLocator
import com.vungle.ads.internal.network.VungleApiClient

/**
 * Looks up the VungleApiClient service through ServiceLocator for this context.
 */
class NetworkClientProvider(private val context: Context) : () -> VungleApiClient {
  override fun invoke(): VungleApiClient {
    return ServiceLocator.getInstance(context).getService(VungleApiClient::class.java)
  }
}
