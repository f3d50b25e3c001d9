// Stand-in for Firebase Crashlytics' report sender: its transport.
package reports;

public final class ReportSender {
    public final transport.TransportClient transport;

    public ReportSender(transport.TransportClient transport) {
        this.transport = transport;
    }
}
