package androidx.recyclerview.widget;

import java.util.Collections;
import java.util.List;

/**
 * The list an adapter currently shows (f).
 */
public final class g_2 {
    public List f = Collections.emptyList();
}
