package app.player.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.media3.common.Player;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A player's control bar with its settings popup: l0 is the player, h the settings entries, m the popup, B the
 * settings button, i and k the audio and text track lists.
 */
public class PlayerControls extends FrameLayout {
    public Player l0;
    public SettingsAdapter h = new SettingsAdapter(new String[2]);
    public final PopupWindow m;
    public final RecyclerView settingsView;
    public View B;
    public RecyclerView.Adapter i;
    public RecyclerView.Adapter k;

    public PlayerControls(Context context) {
        super(context);
        settingsView = new RecyclerView(context);
        m = new PopupWindow(settingsView);
        B = this;
    }

    /** The settings button's click: shows the settings popup below the button. */
    public static void a(PlayerControls controls) {
        controls.m.showAsDropDown(controls.B);
    }

    /** Shows the given list in the settings popup below the anchor. */
    public final void e(RecyclerView.Adapter adapter, View anchor) {
        settingsView.setAdapter(adapter);
        m.showAsDropDown(anchor);
    }
}
