package app.template;

import app.ui.BaseFragment;

/**
 * Base fragment that also provides a trending item through {@link TemplateProvider}.
 *
 * @see TemplateProvider
 * @see BaseFragment
 */
public abstract class BaseTemplateHolder<B extends androidx.viewbinding.ViewBinding> extends BaseFragment<B> implements TemplateProvider {
}
