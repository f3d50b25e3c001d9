package collections;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

/**
 * Builds maps from key/value pairs.
 */
public final class MapUtils {
    private MapUtils() {
    }

    /** The pairs as a map in their order; a later pair with the same key wins. */
    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> toMap(Pair... pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (Pair pair : pairs) {
            map.put((K) pair.getFirst(), (V) pair.getSecond());
        }
        return map;
    }
}
