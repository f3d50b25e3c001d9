// Stand-in for the Facebook SDK's Graph request batch: its completion callbacks.
package com.facebook;

import java.util.ArrayList;

public final class GraphRequestBatch {
    public final ArrayList<Callback> f = new ArrayList<>();

    /** The Graph request batch callback. */
    public interface Callback {
    }
}
