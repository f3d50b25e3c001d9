/*
 * Shared single instance that looks up CachedResource values by string key in a BoundedCache.
 */
package app.lookup;

import app.cache.BoundedCache;
import app.resource.CachedResource;

public final class ResourceCache {
    public static final ResourceCache instance = new ResourceCache();
    public final BoundedCache cache = new BoundedCache(20);

    public final CachedResource get(String key) {
        // A null key returns null without querying the cache.
        return key == null ? null : (CachedResource)this.cache.get(key);
    }
}
