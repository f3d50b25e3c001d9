// Stand-in for the Facebook SDK's codeless view indexer: the last view-tree digest and its timer; a
// request is kept, not sent.
package indexing;

import com.facebook.GraphRequest;

import java.util.Timer;

public final class ViewIndexer {
    public static final String TAG = "ViewIndexer";
    public Timer timer;
    public String previousDigest;
    public GraphRequest lastRequest;

    public void sendRequest(GraphRequest request, String digest) {
        lastRequest = request;
        previousDigest = digest;
    }
}
