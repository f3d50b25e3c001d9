/*
 * Holds a lookup key made of items, a tag, a ratio, a name and a key string, with a hash built
 * only from the tag, key and name.
 */
package app.lookup;

import app.grid.GridIndex;

import java.util.ArrayList;
import java.util.List;

public final class CacheKey {

    public final List items;

    public final char tag;

    public final double ratio;

    public final String name;

    public final String key;

    public CacheKey(final ArrayList items, final char tag, double ratio, final String name, final String key) {
        this.items = items;
        this.tag = tag;
        this.ratio = ratio;
        this.name = name;
        this.key = key;
    }

    // Folds the key into a hash seeded by the tag, then adds the name's hash.
    public static int combineHash(final char tag, final String key, final String name) {
        // The seed is tag times 31, so tag 'A' (65) gives 2015.
        int hash = GridIndex.mixHash(key, tag * 31, 31);
        return hash + name.hashCode();
    }

    /**
     * items and ratio take no part, so keys differing only in them share a hash; a null name
     * throws NullPointerException at name.hashCode().
     */
    @Override
    public final int hashCode() {
        return CacheKey.combineHash(this.tag, this.key, this.name);
    }
}
