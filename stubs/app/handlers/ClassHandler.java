// Stand-in for the handler stored with a class in the copied handler registry.
package app.handlers;

public interface ClassHandler {
}
