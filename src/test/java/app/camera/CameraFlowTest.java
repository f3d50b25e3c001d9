/*
 * Robolectric tests of the camera screen, each on a fresh app with two cameras registered. The
 * first grants the requested CAMERA permission and makes the preview surface available by hand. It
 * then sets the JPEG that PictureCameraShadow returns, captures, and checks the saved file and the
 * face found after navigation to face detection. The second marks the permission as denied before
 * and checks that the sheet shown instead opens the app's settings page.
 */
package app.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.SurfaceTexture;
import android.content.Intent;
import android.provider.Settings;
import android.net.Uri;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evvemex.ai.swap.magic.photo.edit.R;
import com.evvemex.ai.swap.magic.photo.edit.presentation.face.detect.FaceDetectFragment;

import java.io.File;
import java.nio.file.Files;

import facedetect.FaceDetectViewModel;
import ui.MessageDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PictureCameraShadow.class)
public class CameraFlowTest {
    private CameraTestApp app;

    @Before
    public void start() {
        // Camera infos are static Robolectric state, added before the activity is built so the
        // camera screen finds them.
        PictureCameraShadow.addCameras();
        app = new CameraTestApp();
    }

    /**
     * Depth-first: the view itself, then each child in order; returns the first TextureView met,
     * or null.
     */
    private static TextureView preview(View view) {
        if (view instanceof TextureView) {
            return (TextureView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextureView found = preview(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void asksForTheCameraAndACaptureReachesFaceDetection() throws Exception {
        app.open(R.id.cameraFragment, null);
        ShadowActivity.PermissionsRequest request = shadowOf(app.activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);

        // Granted before the result is delivered, so a check inside the handler sees it; 0 is
        // PackageManager.PERMISSION_GRANTED.
        shadowOf(app.activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        app.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        CameraTestApp.idle();
        View screen = app.screen().requireView();
        // The preview's surface appears (Robolectric draws no window), then the camera can shoot.
        preview(screen).getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 480);
        // One oval, 120 by 160 px; set before the click so takePicture hands these bytes back.
        PictureCameraShadow.jpeg = CameraTestApp.photo(400, 300, new float[]{140, 50, 260, 210});
        // Real time passes and the looper drains before the click, so work started when the
        // surface appeared can finish.
        Thread.sleep(300);
        CameraTestApp.idle();
        screen.findViewById(R.id.image_camera_capture).performClick();
        CameraTestApp.idleUntil(() -> app.destination() == R.id.faceDetectFragment);

        FaceDetectFragment faceDetect = (FaceDetectFragment) app.screen();
        String imageUri = faceDetect.requireArguments().getString("IMAGE_URI_KEY");
        File saved = new File(app.activity.getFilesDir(), "temp");
        assertEquals(Uri.fromFile(saved).toString(), imageUri);
        // Equal bytes mean the camera's JPEG is saved unchanged in the file named temp.
        assertArrayEquals(PictureCameraShadow.jpeg, Files.readAllBytes(saved.toPath()));
        FaceDetectViewModel faces = new ViewModelProvider(faceDetect).get(FaceDetectViewModel.class);
        // Faces stays null until background detection finishes.
        CameraTestApp.idleUntil(() -> faces.getFaces() != null);
        assertEquals(1, faces.getFaces().size());
    }

    @Test
    public void aCameraAccessDeniedBeforeShowsThePermissionSheetThatOpensSettings() {
        shadowOf(app.activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        app.open(R.id.cameraFragment, null);
        assertEquals(null, shadowOf(app.activity).getLastRequestedPermission());
        MessageDialog sheet = null;
        // If no MessageDialog child is found, sheet stays null and the call after the loop throws.
        for (Fragment child : app.screen().getChildFragmentManager().getFragments()) {
            if (child instanceof MessageDialog) {
                sheet = (MessageDialog) child;
            }
        }
        sheet.getOnPositiveClick().run();
        Intent settings = shadowOf(app.activity.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings Intent names this app through a package: Uri.
        assertEquals("package:" + app.activity.getPackageName(), settings.getData().toString());
    }
}
