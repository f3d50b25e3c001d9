/*
 * Binds a TopicsManager to g_2 and adds nothing more.
 */
package ads.topics;

import android.adservices.topics.TopicsManager;

import ads.topics.g_2;

public final class TopicsClient extends g_2 {

    public TopicsClient(TopicsManager mgr) {
        super(mgr);
    }
}
