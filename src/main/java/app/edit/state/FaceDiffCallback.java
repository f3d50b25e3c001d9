/*
 * Supplies item, content and change-payload checks for list diffs in two modes: mode 0 for face
 * entries, and any other mode for template, video and image entries. Face entries match by itemId
 * and differ only in selection. In the other mode templates match by id, videos differ by state,
 * and two images always count as unchanged. changePayload names the single field that changed, so
 * a view holder can update just that part.
 */
package app.edit.state;

import java.util.ArrayList;
import java.util.List;

import app.trending.ImageItem;
import app.trending.TemplateItem;
import app.trending.VideoItem;
import runtime.Checks;
import ui.list.BaseDiffCallback;

public final class FaceDiffCallback extends BaseDiffCallback {
    /**
     * 0 selects the face comparisons, and every other value selects the template, video and image
     * branch.
     */
    public final int mode;

    public FaceDiffCallback(List oldData, ArrayList newData, int mode) {
        super(oldData, newData);
        this.mode = mode;

    }

    // True when both items are shown in the same state.
    @Override
    public final boolean sameContents(int oldPosition, int newPosition) {
        boolean sameContents;
        Object oldItem = oldItems.get(oldPosition);
        Object newItem = newItems.get(newPosition);
        switch (mode) {
            case 0:
                if (oldItem instanceof FaceItem && newItem instanceof FaceItem) {
                    // Only selection is compared, so a face whose imageUrl changed but keeps its
                    // selection counts as unchanged.
                    sameContents = !(((FaceItem) oldItem).selected != ((FaceItem) newItem).selected);
                }
                else {
                    // Any pair where one side is not a FaceItem, such as the add entry, reports
                    // changed contents.
                    sameContents = false;
                }
                break;
            default:
                if (oldItem instanceof VideoItem && newItem instanceof VideoItem) {
                    sameContents = !(((VideoItem) oldItem).state != ((VideoItem) newItem).state);
                }
                else {
                    sameContents = (oldItem instanceof ImageItem && newItem instanceof ImageItem);
                }
                break;
        }
        return sameContents;
    }

    // True when both positions hold the same item.
    @Override
    public final boolean sameItem(int oldPosition, int newPosition) {
        Object oldItem = oldItems.get(oldPosition);
        Object newItem = newItems.get(newPosition);
        boolean sameItem = false;
        switch (mode) {
            case 0:
                if (oldItem instanceof FaceItem && newItem instanceof FaceItem) {
                    // itemId is a boxed Integer, so it is compared by value through areEqual
                    // rather than by reference.
                    sameItem = Checks.areEqual(((FaceItem) oldItem).itemId, ((FaceItem) newItem).itemId);
                }
                break;
            default:
                if (oldItem instanceof TemplateItem && newItem instanceof TemplateItem) {
                    sameItem = ((TemplateItem) oldItem).id == ((TemplateItem) newItem).id;
                }
                break;
        }
        return sameItem;
    }
    
    // Lists the payload keys for what changed between the two items.
    @Override
    public final Object changePayload(int oldPosition, int newPosition) {
        List payloads;
        Object oldItem = oldItems.get(oldPosition);
        Object newItem = newItems.get(newPosition);
        switch (mode) {
            case 0:
                payloads = new ArrayList<String>();
                if (oldItem instanceof FaceItem && newItem instanceof FaceItem) {
                    // Example: old selected false and new selected true gives 1, so the list
                    // becomes [EMPTY_MESSAGE_PAYLOAD], which FaceAddViewHolder uses to redraw only
                    // the stroke.
                    int selectionChanged = ((FaceItem) oldItem).selected != ((FaceItem) newItem).selected ? 1
                            : 0;
                    if (selectionChanged != 0) {
                        payloads.add("EMPTY_MESSAGE_PAYLOAD");
                    }
                }
                break;
            default:
                payloads = new ArrayList<String>();
                if (oldItem instanceof VideoItem && newItem instanceof VideoItem) {
                    int stateChanged = ((VideoItem) oldItem).state != ((VideoItem) newItem).state ? 1
                        : 0;
                    if (stateChanged != 0) {
                        payloads.add("PLAY_VIDEO_PAYLOAD");
                    }
                }
                break;
        }
        // A list is always returned, empty when no tracked field changed.
        return payloads;
    }
}
