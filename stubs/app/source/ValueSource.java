// Stand-in for the source type that cache listeners are told about.
package app.source;

public interface ValueSource {
}
