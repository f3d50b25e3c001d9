// Stand-in for the Vungle SDK's network client service (nothing leaves the machine).
package com.vungle.ads.internal.network;

public final class VungleApiClient {
}
