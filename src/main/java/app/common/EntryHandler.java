package app.common;

/** Takes a cached ad entry that was asked for while its pool had none. */
public final class EntryHandler {
    private EntryHandler() {
    }

    public static void handle(Object entry) {
        // The entry stays where it is: only the interstitial pool makes a splash ad ready.
    }
}
