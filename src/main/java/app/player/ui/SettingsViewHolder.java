package app.player.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** One row of the settings popup's main list (0 audio, 1 text); f is the controls it belongs to. */
public final class SettingsViewHolder extends RecyclerView.ViewHolder {
    public static int g;
    public final PlayerControls f;

    public SettingsViewHolder(View itemView, PlayerControls controls) {
        super(itemView);
        this.f = controls;
    }
}
