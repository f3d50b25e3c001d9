package toggles;

import togglestate.SwitchState;

/** A switch and its state. */
public final class SwitchHolder {
    public final SwitchState state = new SwitchState();
}
