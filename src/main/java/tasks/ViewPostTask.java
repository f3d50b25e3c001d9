package tasks;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import app.template.TemplateListFragment;
import app.trending.TemplateItem;
import com.evvemex.ai.swap.magic.photo.edit.common.widget.recyclerview.CollectionView;

/**
 * Posted on the template pager once the templates are filtered: shows them and centers the
 * selected one.
 */
public final class ViewPostTask implements Runnable {
    private final TemplateItem selected;
    private final CollectionView collection;
    private final List<TemplateItem> templates;

    // The screen and the mode (2) are handed in by TemplateUpdateCallback; the task needs neither.
    public ViewPostTask(TemplateItem selected, CollectionView collection, TemplateListFragment fragment,
            List<TemplateItem> templates, int mode) {
        this.selected = selected;
        this.collection = collection;
        this.templates = templates;
    }

    @Override
    public void run() {
        collection.submitList((List) templates);
        int position = templates != null ? templates.indexOf(selected) : -1;
        // Once the cards are laid out, the pager gets room to center its first and last card, and
        // the selected card is centered: the centered (snapped) card is the template Edit swaps.
        collection.post(() -> {
            View card = collection.getChildAt(0);
            if (card == null) {
                return;
            }
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) card.getLayoutParams();
            int side = (collection.getWidth() - card.getWidth() - params.leftMargin - params.rightMargin) / 2;
            collection.setPadding(side, collection.getPaddingTop(), side, collection.getPaddingBottom());
            collection.setClipToPadding(false);
            if (position >= 0) {
                ((LinearLayoutManager) collection.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            }
        });
    }
}
