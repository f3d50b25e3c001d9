package app.trending;

import java.io.Serializable;
import java.util.List;

/**
 * One category of the remote trending config with its templates, a row of the trending list.
 */
public final class TrendingCategory implements TrendingSection, Serializable {

    public final String name;

    public final List<TrendingItem2> templates;

    public TrendingCategory(String name, List<TrendingItem2> templates) {
        this.name = name;
        this.templates = templates;
    }

    @Override
    public List<TrendingItem2> getTemplates() {
        return templates;
    }
}
