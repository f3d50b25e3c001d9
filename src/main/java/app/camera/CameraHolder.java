/*
 * Wraps a single CameraFragment reference in a final field so it can be passed as one holder
 * object.
 */
package app.camera;

import com.evvemex.ai.swap.magic.photo.edit.presentation.camera.CameraFragment;

public final class CameraHolder {
    public final CameraFragment fragment;

    public CameraHolder(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }
}
