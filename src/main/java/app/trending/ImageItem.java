/*
 * Image row model whose copy builds a new ImageItem and fills it through copyFields.
 */
package app.trending;

public final class ImageItem extends TemplateItem {

    @Override
    public TemplateItem copy() {
        ImageItem copy = new ImageItem();
        copyFields(this, copy);
        return copy;
    }
}
