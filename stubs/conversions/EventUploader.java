// Stand-in for the Facebook SDK's conversions-API uploader: nothing leaves the machine; events are kept.
package conversions;

import java.util.ArrayList;
import java.util.List;

public final class EventUploader {
    public static final EventUploader INSTANCE = new EventUploader();
    public final List<Object> sent = new ArrayList<>();

    public void send(EventType type, String applicationId, List events) {
        sent.addAll(events);
    }
}
