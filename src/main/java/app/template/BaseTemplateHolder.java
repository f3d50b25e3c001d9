package app.template;

import app.ui.BaseFragment;

/**
 * Base fragment that also provides a trending item through {@link TemplateProvider}.
 *
 * @see TemplateProvider
 * @see BaseFragment
 */
public abstract class BaseTemplateHolder extends BaseFragment implements TemplateProvider {
}
