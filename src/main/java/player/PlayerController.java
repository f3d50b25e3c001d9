package player;

import connection.ConnectionMode;

/** A player controller: a flag waits for the binding, then applies. */
public abstract class PlayerController {
    public final Session session = new Session();
    public boolean pendingFlag;

    public abstract boolean isBound();

    public abstract void applyFlag(boolean flag);

    public abstract void bind();

    /** The controller's connection. */
    public static final class Session {
        public ConnectionMode mode = ConnectionMode.NONE;
    }
}
