// Stand-in for the Facebook SDK's access-token store (see AccessToken.java): keeps the last token
// saved in memory.
package com.facebook;

public final class AccessTokenCache {
    public AccessToken saved;
}
