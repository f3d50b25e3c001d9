// Stand-in for an IronSource SDK internal (com.ironsource.sdk.k.e): a view owner that tells its
// listener which of its views was clicked (ActionClickListener's default case forwards the click).
package com.ironsource.sdk.k;

public class e_2 {
    public a_2 a;

    /** Hears a click on one of the owner's views. */
    public interface a_2 {
        void a(b_2 viewName);
    }

    /** The name of a clicked view. */
    public static final class b_2 {
    }
}
