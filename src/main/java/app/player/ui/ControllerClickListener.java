/*
 * Sends every click, whatever the action id, to PlayerControls.a with the stored controls.
 */
package app.player.ui;

import android.view.View;

public final class ControllerClickListener implements View.OnClickListener {
    public final int actionId;
    public final PlayerControls controls;

    public ControllerClickListener(PlayerControls controls, int actionId) {
        this.actionId = actionId;
        this.controls = controls;
    }

    @Override
    public final void onClick(View view) {
        int action = this.actionId;
        PlayerControls.a(controls);
    }
}
