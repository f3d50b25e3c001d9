package app.trending;

import com.evvemex.ai.swap.magic.photo.edit.domain.model.trending.Category;
import com.evvemex.ai.swap.magic.photo.edit.domain.model.trending.TrendingConfig;
import com.evvemex.ai.swap.magic.photo.edit.domain.model.trending.TrendingItem;

import java.util.ArrayList;
import java.util.List;

import app.media.loader.MediaStreamLoader;
import extensions.FlowHelper;
import app.settings.RemoteConfig;
import flows.ResultRepository;
import flows.ResultUseCase;
import viewmodel.BaseViewModel;

/**
 * State of the trending tab: the upload banner, then one row per category of the remote trending
 * config (or its bundled default), built once.
 */
public final class TrendingViewModel extends BaseViewModel {
    public final ResultRepository store;
    public final ResultUseCase state;

    public TrendingViewModel() {
        this.store = new ResultRepository(MediaStreamLoader.createCacheConfig());
        this.state = new ResultUseCase(this.store);
        FlowHelper.emitSuccess(this.store, sections(RemoteConfig.trendingConfig));
    }

    /**
     * Templates get ids unique across the whole config, so one id picks one template in a
     * category's list. A premium flag shows the premium badge (visible).
     */
    public static List<Object> sections(TrendingConfig config) {
        List<Object> sections = new ArrayList<>();
        sections.add(new TrendingSectionItem());
        if (config == null || config.getCategories() == null) {
            return sections;
        }
        int id = 0;
        for (Category category : config.getCategories()) {
            List<TemplateItem> templates = new ArrayList<>();
            if (category.getItems() != null) {
                for (TrendingItem item : category.getItems()) {
                    TemplateItem template;
                    if (!"video".equals(item.getType())) {
                        template = new ImageItem();
                        template.imageUrl = item.getThumbnail() != null ? item.getThumbnail() : item.getSrc();
                        template.thumbUrl = item.getSrc();
                    } else {
                        // The player plays thumbUrl; rows that don't play show videoUrl, the
                        // animated preview, and the still image is imageUrl.
                        VideoItem video = new VideoItem();
                        video.thumbUrl = item.getSrc();
                        video.imageUrl = item.getThumbnail();
                        video.videoUrl = item.getGif() != null ? item.getGif() : item.getThumbnail();
                        template = video;
                    }
                    template.id = id++;
                    template.visible = Boolean.TRUE.equals(item.isPremium());
                    templates.add(template);
                }
            }
            sections.add(new TrendingCategory(category.getName(), templates));
        }
        return sections;
    }
}
