/*
 * Stores the debug screen's native view-bound toggle: checking the On radio writes true to
 * "pref_show_native_view_bound", and any other checked id writes false.
 */
package app.ads;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.veltelix.ads.ads.VeltelixConfigDebuggerActivity;
import com.evvemex.ai.swap.magic.photo.edit.R;

import adconfig.LocalConfigStore;

public final class ViewBoundListener implements RadioGroup.OnCheckedChangeListener {

    public final VeltelixConfigDebuggerActivity activity;

    public ViewBoundListener(VeltelixConfigDebuggerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        VeltelixConfigDebuggerActivity activity = this.activity;

        // The Lazy store and its lazy preferences are resolved on each change. apply() writes in
        // the background, so the new value is visible in memory at once but may not yet be on
        // disk.
        kotlin.Lazy provider = activity.localConfigStore;

        if (checkedId == R.id.radioShowViewBoundOn) {
            ((SharedPreferences) ((LocalConfigStore) provider.getValue()).preferences.getValue()).edit().putBoolean("pref_show_native_view_bound", true).apply();
        } else {
            ((SharedPreferences) ((LocalConfigStore) provider.getValue()).preferences.getValue()).edit().putBoolean("pref_show_native_view_bound", false).apply();
        }
    }
}
