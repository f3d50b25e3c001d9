// Stand-in for a dependency-injection library's deferred provider: the value comes once, later.
package components;

import inject.ProviderHandler;
import inject.ValueProvider;

public final class DeferredValueProvider {
    public static final ValueProvider NOT_PROVIDED = () -> null;
    public ProviderHandler handler;
    public ValueProvider delegate = NOT_PROVIDED;

    public DeferredValueProvider(ProviderHandler handler) {
        this.handler = handler;
    }
}
