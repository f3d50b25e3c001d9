package tracking;

/**
 * An analytics event under a name built at run time.
 */
public final class EventBundle {
    public final String name;

    public EventBundle(String name) {
        this.name = name;
    }
}
