package app.maps;

import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * Kotlin's map helpers, as the compiled code calls them.
 */
public final class MapUtils {
    private MapUtils() {
    }

    // A read-only copy of the map.
    public static Map toMap(Map map) {
        return MapsKt.toMap(map);
    }
}
