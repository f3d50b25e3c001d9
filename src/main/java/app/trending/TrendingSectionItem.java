package app.trending;

/**
 * The upload banner at the top of the trending list.
 */
public final class TrendingSectionItem {
}
