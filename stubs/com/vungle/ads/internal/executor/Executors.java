// Stand-in for the Vungle SDK's executors service.
package com.vungle.ads.internal.executor;

public final class Executors {
}
