package app.trending;

/**
 * A titled group of templates; the see-all screen shows one.
 */
public interface TrendingSection extends TemplatesHolder {
}
