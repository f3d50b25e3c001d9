package collections;

import java.util.Collection;

/** Size hints for building lists, as Kotlin's collectionSizeOrDefault. */
public final class IterableUtils {
    private IterableUtils() {
    }

    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
