package callbacks;

import functions.FaceSelectionListener;

/**
 * Gets the position a list snapped to.
 */
public interface SnapPositionCallback extends FaceSelectionListener {
}
