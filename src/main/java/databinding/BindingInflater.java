package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvemex.ai.swap.magic.photo.edit.DataBinderMapperImpl;

/**
 * Inflates a list row's layout and binds it.
 */
public final class BindingInflater {
    private static final DataBinderMapper MAPPER = new DataBinderMapperImpl();

    private BindingInflater() {
    }

    // The binding of the layout inflated into (not attached to) parent, or null for a layout
    // without a binding.
    public static ViewDataBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        View view = inflater.inflate(layoutId, parent, false);
        return MAPPER.getDataBinder(view, layoutId);
    }
}
