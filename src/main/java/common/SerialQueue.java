package common;

import java.util.Deque;

/** Each thread's queue of tasks run one after another. */
public final class SerialQueue {
    public static final ThreadLocal<Deque<Runnable>> queue = new ThreadLocal<>();

    private SerialQueue() {
    }
}
