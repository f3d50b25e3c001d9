package app.player.ui;

/** A track list of the settings popup; m is the controls it belongs to. */
public final class SettingsDialogHolder {
    public final PlayerControls m;

    public SettingsDialogHolder(PlayerControls controls) {
        this.m = controls;
    }
}
