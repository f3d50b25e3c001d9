package app.trending;

import java.io.Serializable;
import java.util.List;

/**
 * One category of the remote trending config with its templates, a row of the trending list.
 */
public final class TrendingCategory implements TrendingSection, Serializable {

    public final String name;

    public final List<TemplateItem> templates;

    public TrendingCategory(String name, List<TemplateItem> templates) {
        this.name = name;
        this.templates = templates;
    }

    @Override
    public List<TemplateItem> getTemplates() {
        return templates;
    }
}
