package tasks;

import java.util.List;

import app.template.TemplateListFragment;
import app.trending.TrendingItem2;
import com.evvemex.ai.swap.magic.photo.edit.common.widget.recyclerview.CollectionView;

/**
 * Posted on the template pager once the templates are filtered: shows them and brings the
 * selected one into view.
 */
public final class ViewPostTask implements Runnable {
    private final TrendingItem2 selected;
    private final CollectionView collection;
    private final List<TrendingItem2> templates;

    // The screen and the mode (2) are handed in by TemplateUpdateCallback; the task needs neither.
    public ViewPostTask(TrendingItem2 selected, CollectionView collection, TemplateListFragment fragment,
            List<TrendingItem2> templates, int mode) {
        this.selected = selected;
        this.collection = collection;
        this.templates = templates;
    }

    @Override
    public void run() {
        collection.submitList((List) templates);
        int position = templates != null ? templates.indexOf(selected) : -1;
        if (position >= 0) {
            collection.scrollToPosition(position);
        }
    }
}
