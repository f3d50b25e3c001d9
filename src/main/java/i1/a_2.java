package i1;

import android.view.View;

import java.util.List;

/**
 * Finds the data binding class of an inflated layout.
 */
public abstract class a_2 {
    // The mappers of the libraries this one depends on.
    public abstract List<a_2> a();

    // The binding for the view inflated from the layout, or null for another layout.
    public abstract e_2 b(View view, int layoutId);
}
