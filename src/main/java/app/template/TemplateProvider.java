package app.template;

import app.trending.TrendingItem2;

/**
 * Interface for objects that provide access to a trending item template.
 *
 * @see TrendingItem2
 */
public interface TemplateProvider {

    /**
     * Get the trending item template provided by this object.
     *
     * @return the TrendingItem2 template instance
     */
    TrendingItem2 getTemplate();
}
