package collections;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ulong.Pair2;

/**
 * Builds maps from key/value pairs.
 */
public final class MapUtils {
    private MapUtils() {
    }

    /** The pairs as a map in their order; a later pair with the same key wins. */
    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> toMap(Pair2... pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (Pair2 pair : pairs) {
            map.put((K) pair.first, (V) pair.second);
        }
        return map;
    }
}
