// Stand-in for a dependency-injection library's lazy set: providers wait until the set is resolved.
package components;

import java.util.ArrayList;
import java.util.List;

import inject.ValueProvider;

public final class LazyValueSet {
    public List<Object> values;
    public final List<ValueProvider> providers = new ArrayList<>();
}
