// Stand-in for an ad SDK's posted runnable under its renamed name: kind 1 is OnceRunnable's timeout, which runs the
// target (at most once, OnceRunnable itself guards that) when the delay ends first.
package com.vungle.ads.internal.util;

public final class a_2 implements Runnable {
    private final Object target;
    private final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((Runnable) target).run();
    }
}
