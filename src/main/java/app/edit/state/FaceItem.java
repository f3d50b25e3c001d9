/*
 * Shared face entry state: an id used to match items in diffs, a selection flag, and an abstract
 * copy.
 */
package app.edit.state;

import java.io.Serializable;

public abstract class FaceItem implements Serializable {
    public Integer itemId;
    public boolean selected;

    public abstract FaceItem copy();
}
