package databinding;

import android.view.View;

import java.util.List;

/**
 * Finds the data binding class of an inflated layout.
 */
public abstract class DataBinderMapper {
    // The mappers of the libraries this one depends on.
    public abstract List<DataBinderMapper> collectDependencies();

    // The binding for the view inflated from the layout, or null for another layout.
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);
}
