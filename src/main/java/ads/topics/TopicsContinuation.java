/*
 * Resumes a suspended g_2.g call: invokeSuspend stores the incoming result, sets the top bit of
 * stateFlags, and then calls g_2.g again with this same object.
 */
package ads.topics;

import ads.topics.g_2;

public final class TopicsContinuation extends kn.c_2 {
    public g_2 caller;
    public Object result;
    public final g_2 client;
    public int stateFlags;

    public TopicsContinuation(g_2 client, in.g_2 continuation) {
        super(continuation);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.stateFlags |= Integer.MIN_VALUE;
        return g_2.g(this.client, null, this);
    }
}
