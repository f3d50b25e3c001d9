package i1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvemex.ai.swap.magic.photo.edit.DataBinderMapperImpl;

/**
 * Inflates a list row's layout and binds it.
 */
public final class b_2 {
    private static final a_2 MAPPER = new DataBinderMapperImpl();

    private b_2() {
    }

    // The binding of the layout inflated into (not attached to) parent, or null for a layout
    // without a binding.
    public static e_2 a(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        View view = inflater.inflate(layoutId, parent, false);
        return MAPPER.b(view, layoutId);
    }
}
