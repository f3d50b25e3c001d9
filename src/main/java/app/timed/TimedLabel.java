/*
 * Immutable pairing of a label with a long timestamp; the constructor takes the timestamp first.
 */
package app.timed;

public final class TimedLabel {

    public final String label;

    public final long timestamp;

    public TimedLabel(final long timestamp, final String label) {
        this.label = label;
        this.timestamp = timestamp;
    }

}
