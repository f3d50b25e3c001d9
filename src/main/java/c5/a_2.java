package c5;

/**
 * The views of one layout, with its root.
 */
public interface a_2 extends binding.ViewBinding {
}
