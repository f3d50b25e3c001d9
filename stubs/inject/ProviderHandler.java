// Stand-in for a dependency-injection library's handler of a provider that arrived.
package inject;

public interface ProviderHandler {
    void handle(ValueProvider provider);
}
