// Stand-in for Firebase datatransport's runtime: its uploader keeps what it is given (nothing leaves the machine).
package transport;

import java.util.ArrayList;
import java.util.List;

public final class RuntimeHolder {
    private static final RuntimeHolder INSTANCE = new RuntimeHolder();
    public final Uploader uploader = new Uploader();

    public static RuntimeHolder getInstance() {
        return INSTANCE;
    }

    public static final class Uploader {
        public final List<TransportEvent> uploaded = new ArrayList<>();

        public void upload(TransportEvent event, int attempt) {
            uploaded.add(event);
        }
    }
}
