// Stand-in for the Facebook SDK's latch step: counts the latch down.
package com.facebook.appevents;

import java.util.concurrent.CountDownLatch;

public final class f_2 implements Runnable {
    public final CountDownLatch latch;
    public final int kind;

    public f_2(CountDownLatch latch, int kind) {
        this.latch = latch;
        this.kind = kind;
    }

    @Override
    public void run() {
        latch.countDown();
    }
}
