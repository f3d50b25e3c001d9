package cache;

import java.util.HashMap;
import java.util.LinkedHashSet;

/** Loaded interstitials by key, and the keys still loading. */
public final class AdCacheHolder {
    public final HashMap<String, Object> cache = new HashMap<>();
    public final LinkedHashSet<String> loading = new LinkedHashSet<>();
}
