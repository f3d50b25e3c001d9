package app.events;

/**
 * Marks a class that handles the app's events.
 */
public interface EventListener {
}
