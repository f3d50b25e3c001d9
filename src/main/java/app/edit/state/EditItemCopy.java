/*
 * A FaceItem whose copy() returns a new EditItemCopy carrying the same itemId and selected flag.
 */
package app.edit.state;

public final class EditItemCopy extends FaceItem {
    @Override
    public final FaceItem copy() {
        FaceItem copy = new EditItemCopy();
        copy.itemId = itemId;
        copy.selected = selected;
        return copy;
    }
}
