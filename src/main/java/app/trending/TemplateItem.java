/*
 * Serializable base model for trending rows, holding the URLs, display flags, id, sizing mode and
 * margin shared by image and video rows. Each subclass's copy creates its own instance and calls
 * copyFields, which moves only these base fields, so a subclass must copy its own fields itself,
 * as VideoItem does.
 */
package app.trending;

import com.evvemex.ai.swap.magic.photo.edit.R;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public abstract class TemplateItem implements Serializable {

    public String thumbUrl;

    public String imageUrl;

    public boolean showThumb;

    public int id = -1;

    public ItemSizeMode sizeMode = ItemSizeMode.FIXED_HEIGHT;

    /**
     * Holds a dimension resource id, not a size; the view holder passes it to FlowHelper.dimenPx
     * and halves the result per side in FIXED_HEIGHT mode.
     */
    public int margin = R.dimen.dimen_16;

    /**
     * Boxed; the view holder treats only Boolean.TRUE as shown, so null acts like FALSE.
     */
    public Boolean visible;

    public Boolean selected;

    // A template with dress-up never uses the free swap quota.
    public boolean hasDressUp;

    public TemplateItem() {
        Boolean bool = Boolean.FALSE;
        this.visible = bool;
        this.selected = bool;
    }

    public abstract TemplateItem copy();

    /**
     * Shallow copy: URLs and sizeMode are shared, not duplicated. It throws if oldItem or its
     * sizeMode is null, while a null newItem fails on the first assignment.
     */
    public static final void copyFields(TemplateItem oldItem, TemplateItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        newItem.id = oldItem.id;
        ItemSizeMode mode = oldItem.sizeMode;
        Intrinsics.checkNotNullParameter(mode, "<set-?>");
        newItem.sizeMode = mode;
        newItem.margin = oldItem.margin;
        newItem.visible = oldItem.visible;
        newItem.selected = oldItem.selected;
        newItem.thumbUrl = oldItem.thumbUrl;
        newItem.imageUrl = oldItem.imageUrl;
        newItem.showThumb = oldItem.showThumb;
        newItem.hasDressUp = oldItem.hasDressUp;
    }
}
