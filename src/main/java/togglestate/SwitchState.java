package togglestate;

import togglelisteners.SwitchListener;

/** Whether a switch is on, and who hears it change. */
public final class SwitchState {
    public boolean enabled;
    public SwitchListener listener;
}
