package togglelisteners;

/** Hears a switch change. */
public interface SwitchListener {
    void onSwitchChanged(boolean enabled);
}
