package app.camera;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;

/**
 * The camera device for the tests: Robolectric's camera answers CameraView's four-callback
 * takePicture with nothing, this one hands the JPEG of the scene the test set.
 */
@Implements(Camera.class)
public class PictureCameraShadow extends ShadowCamera {
    public static byte[] jpeg = new byte[0];

    /** A back and a front camera, with the recording profiles CameraView reads when it opens one. */
    public static void addCameras() {
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id;
            ShadowCamera.addCameraInfo(id, info);
            for (int quality = 0; quality <= 8; quality++) {
                ShadowCamcorderProfile.addProfile(id, quality,
                        ShadowCamcorderProfile.createProfile(30, 1, 2, 2000000, 30, 640, 480, 2, 128000, 44100, 1, quality));
            }
        }
    }

    @RealObject
    private Camera camera;

    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
            Camera.PictureCallback postview, Camera.PictureCallback jpegCallback) {
        if (shutter != null) {
            shutter.onShutter();
        }
        if (jpegCallback != null) {
            jpegCallback.onPictureTaken(jpeg, camera);
        }
    }
}
