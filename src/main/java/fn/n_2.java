package fn;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's collection helpers under their shortened names.
 */
public final class n_2 {
    private n_2() {
    }

    // The size of a collection, or the default for any other iterable.
    public static int T0(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
