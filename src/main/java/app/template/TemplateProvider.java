package app.template;

import app.trending.TemplateItem;

/**
 * Interface for objects that provide access to a trending item template.
 *
 * @see TemplateItem
 */
public interface TemplateProvider {

    /**
     * Get the trending item template provided by this object.
     *
     * @return the TemplateItem template instance
     */
    TemplateItem getTemplate();
}
