package app.lookup;

/** An entry that CacheListener is told about when the items between two entries change. */
public interface CacheEntry {
}
