// Stand-in for a dependency-injection library's provider.
package inject;

public interface ValueProvider {
    Object get();
}
