/*
 * Handles the camera screen's buttons with one listener class: mode 0 runs the fragment's back
 * handling, mode 1 opens the gallery, and any other mode shows the camera tips dialog.
 */
package app.camera;

import android.view.View;

import com.evvemex.ai.swap.magic.photo.edit.R;
import com.evvemex.ai.swap.magic.photo.edit.presentation.camera.CameraFragment;

import analytics.AnalyticsEvent;
import analytics.AnalyticsParam;
import kotlin.collections.MapsKt;
import app.prefs.PreferenceStore;
import app.prerequisite.BooleanKey;
import app.runtime.Checks;
import app.settings.AppSettings;
import kotlin.Pair;
import app.ui.BaseFragment;
import androidx.core.os.BundleKt;
import app.ui.ScreenHelpers;

public final class CameraClickListener implements View.OnClickListener {
	/**
	 * Fixed per instance; selects which button behaviour onClick runs.
	 */
	public final int mode;

	public final CameraFragment fragment;

	public CameraClickListener(CameraFragment cameraFragment, int mode) {
		this.mode = mode;
		this.fragment = cameraFragment;
	}

	public final void onClick(View view) {
		switch (this.mode) {
			case 0:
				Checks.checkNotNullParameter(this.fragment, "this$0");
				this.fragment.handleBackPressed();
				return;
			case 1:
				Checks.checkNotNullParameter(this.fragment, "this$0");
				// Opens the gallery with SHOW_PHOTO_KEY set to true and the camera's current edit
				// mode.
				BaseFragment.navigateTo(this.fragment, R.id.galleryFragment, BundleKt.bundleOf(new Pair("SHOW_PHOTO_KEY", Boolean.TRUE), new Pair("EDIT_MODE_KEY", this.fragment.editMode)), 12);
				return;
			default:
				Checks.checkNotNullParameter(this.fragment, "this$0");
				PreferenceStore store = AppSettings.instance;
				BooleanKey key = AppSettings.firstShowTip;
				// Read before any write, so the logged FIRST_TIME value is the stored value as it
				// was before this click.
				Boolean bool = (Boolean) store.get(key);
				// Tips clicks are logged only when the edit mode ordinal is 0.
				if (this.fragment.editMode.ordinal() == 0) {
					CameraFragment cameraFragment = this.fragment;
					AnalyticsEvent analyticsEvent = AnalyticsEvent.CAMERA_TIPS_CLICK;
					ScreenHelpers.logEvent(cameraFragment, analyticsEvent, MapsKt.hashMapOf(new Pair(AnalyticsParam.FIRST_TIME, bool)));
				}
				// A stored true becomes false, so only the first click reports true; a null or
				// false value is left unchanged.
				if (Checks.areEqual(bool, Boolean.TRUE)) {
					store.put(Boolean.FALSE, key);
				}
				CameraTipsDialog cameraTipsDialog = new CameraTipsDialog();
				// The callback is set before show; CameraActionRunnable is given both the fragment
				// and the dialog.
				cameraTipsDialog.callback = new CameraActionRunnable(this.fragment, cameraTipsDialog);
				cameraTipsDialog.show(this.fragment.getChildFragmentManager(), cameraTipsDialog.getTag());
		}
	}
}
