// Stand-in for the Facebook SDK's holder of the current access token (see AccessToken.java): c is the
// current token; c(token, save) replaces it and, when save is true, keeps it in the cache.
package com.facebook;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class AccessTokenManager {
    public static AccessTokenManager instanceField;

    public final AccessTokenCache cache;
    public AccessToken c;

    public AccessTokenManager(LocalBroadcastManager broadcastManager, AccessTokenCache cache) {
        this.cache = cache;
    }

    public void c(AccessToken token, boolean save) {
        c = token;
        if (save) {
            cache.saved = token;
        }
    }
}
