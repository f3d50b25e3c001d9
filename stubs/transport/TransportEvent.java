// Stand-in for Firebase datatransport's transport context with its priority.
package transport;

import priorities.SendPriority;

public final class TransportEvent {
    public final String backend;
    public final SendPriority priority;

    public TransportEvent(String backend, SendPriority priority) {
        this.backend = backend;
        this.priority = priority;
    }

    /**
     * Copies only backend and priority; datatransport's copy also keeps extras.
     */
    public TransportEvent withPriority(SendPriority priority) {
        return new TransportEvent(backend, priority);
    }
}
