// Stand-in for the Facebook SDK's codeless view indexer: the last view-tree digest and its timer; a
// request is kept, not sent.
package indexing;

import com.facebook.b0_2;

import java.util.Timer;

public final class ViewIndexer {
    public static final String TAG = "ViewIndexer";
    public Timer timer;
    public String previousDigest;
    public b0_2 lastRequest;

    public void sendRequest(b0_2 request, String digest) {
        lastRequest = request;
        previousDigest = digest;
    }
}
