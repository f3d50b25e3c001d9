/*
 * Callback interface for a value update from a source and for changes to cache entries.
 */
package app.lookup;

import app.source.ValueSource;

import java.util.ArrayList;

public interface CacheListener {

    void onValueUpdated(final ValueSource source, Object value);

    void onEntriesChanged(CacheEntry first, int position, ArrayList items, CacheEntry second);
}
