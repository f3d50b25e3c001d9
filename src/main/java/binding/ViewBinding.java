package binding;

/**
 * The views of one layout, with its root.
 */
public interface ViewBinding extends androidx.viewbinding.ViewBinding {
}
