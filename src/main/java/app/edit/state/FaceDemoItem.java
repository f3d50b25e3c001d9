package app.edit.state;

public final class FaceDemoItem extends app.edit.state.FaceItem {
    public String imageUrl;

    /**
     * Field-by-field copy, so changing the copy's selection leaves this item as it is.
     */
    @Override
    public final FaceItem copy() {
        FaceDemoItem item = new FaceDemoItem();
        item.itemId = this.itemId;
        item.selected = this.selected;
        item.imageUrl = this.imageUrl;
        return item;
    }
}
