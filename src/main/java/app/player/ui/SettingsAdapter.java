package app.player.ui;

/** The player settings menu's entries: j holds the value label shown under each setting. */
public final class SettingsAdapter {
    public final String[] j;

    public SettingsAdapter(String[] labels) {
        this.j = labels;
    }
}
