/*
 * A user face list entry with an image URL. copy builds a new instance with the same id, selection
 * flag and URL.
 */
package app.edit.state;

public final class FaceUserItem extends FaceItem {
    public String imageUrl;

    @Override
    public final FaceItem copy() {
        FaceUserItem item = new FaceUserItem();
        item.itemId = this.itemId;
        item.selected = this.selected;
        item.imageUrl = this.imageUrl;
        return item;
    }
}
