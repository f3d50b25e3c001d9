// Stand-in for the handler stored with a key type and a value type in the copied type binding.
package app.handlers;

public interface SelectionDialog {
}
