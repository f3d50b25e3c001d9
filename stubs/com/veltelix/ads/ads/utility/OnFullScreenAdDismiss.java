// Stand-in for the maker's ad library's event: the full-screen native ad screen was closed.
package com.veltelix.ads.ads.utility;

public final class OnFullScreenAdDismiss {
}
