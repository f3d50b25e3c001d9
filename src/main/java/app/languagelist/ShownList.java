package app.languagelist;

import java.util.Collections;
import java.util.List;

/**
 * The list an adapter currently shows (currentList).
 */
public final class ShownList {
    public List currentList = Collections.emptyList();
}
