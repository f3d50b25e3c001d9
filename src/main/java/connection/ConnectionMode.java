package connection;

/** How far a player controller's connection got. */
public enum ConnectionMode {
    NONE,
    CONNECT,
    BIND;

    public boolean isAtLeast(ConnectionMode mode) {
        return compareTo(mode) >= 0;
    }
}
