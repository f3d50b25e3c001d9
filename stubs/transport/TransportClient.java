// Stand-in for Firebase datatransport's transport: its context.
package transport;

public final class TransportClient {
    public final TransportEvent context;

    public TransportClient(TransportEvent context) {
        this.context = context;
    }
}
