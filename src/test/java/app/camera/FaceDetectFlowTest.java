/*
 * Robolectric tests of the face detection screen. Each writes a synthesized JPEG to photo.jpg in
 * the files dir, opens the face detection destination with its file Uri and a TargetMode, and
 * polls until the view model's faces are no longer null. They cover four cases: preselecting the
 * largest face, the no-face sheet returning to the gallery, confirming a face into Edit's stored
 * faces, and an upload chaining through a second add-face screen into Edit. Because writePhoto
 * always uses the same file name, a later call overwrites the previous photo.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.evvemex.ai.swap.magic.photo.edit.R;
import com.evvemex.ai.swap.magic.photo.edit.presentation.edit.EditFragment;
import com.evvemex.ai.swap.magic.photo.edit.presentation.face.detect.FaceDetectFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import app.edit.state.EditMode;
import app.edit.state.FaceUserItem;
import app.settings.AppSettings;
import com.evvemex.ai.swap.magic.photo.edit.domain.model.face.CropResult;
import com.evvemex.ai.swap.magic.photo.edit.domain.model.face.local.LocalFace;
import com.evvemex.ai.swap.magic.photo.edit.domain.model.face.local.LocalFacesData;
import dialogs.ViewTags;
import ui.list.BaseListAdapter;
import facedetect.FaceDetectViewModel;
import model.FaceItem;
import ui.TargetMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceDetectFlowTest {

    private static String writePhoto(CameraTestApp app, byte[] jpeg) throws IOException {
        File file = new File(app.activity.getFilesDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg);
        }
        return Uri.fromFile(file).toString();
    }

    /**
     * The argument keys are literals that must match what the fragment reads; the fragment is read
     * back only after navigation has been drained.
     */
    private static FaceDetectFragment openFaceDetect(CameraTestApp app, String uri, TargetMode mode) {
        Bundle args = new Bundle();
        args.putString("IMAGE_URI_KEY", uri);
        args.putSerializable("TARGET_MODE_KEY", mode);
        app.open(R.id.faceDetectFragment, args);
        return (FaceDetectFragment) app.screen();
    }

    @Test
    public void showsTheFacesOfThePhotoWithTheLargestSelected() throws IOException {
        CameraTestApp app = new CameraTestApp();
        // Ovals of 80 by 100 px (area 8000) and 140 by 180 px (area 25200).
        String uri = writePhoto(app, CameraTestApp.photo(400, 300,
                new float[]{40, 60, 120, 160}, new float[]{220, 40, 360, 220}));
        FaceDetectFragment screen = openFaceDetect(app, uri, TargetMode.ADD_FACE);
        FaceDetectViewModel viewModel = new ViewModelProvider(screen).get(FaceDetectViewModel.class);
        CameraTestApp.idleUntil(() -> viewModel.getFaces() != null);

        // Boxes are indexed by FaceItem id, as the lookup with selected.getId() below relies on.
        List<Rect> boxes = viewModel.getFacesFlow().getValue().getBoundingBoxes();
        assertEquals(2, boxes.size());
        List<FaceItem> faces = viewModel.getFaces();
        FaceItem selected = viewModel.selectedFaces().get(0);
        assertEquals(1, viewModel.selectedFaces().size());
        // The larger oval (140 x 180 px) is preselected, and its box lies on it.
        Rect large = boxes.get(selected.getId());
        // Allows 10 px either way around the oval's left edge 220 and right edge 360.
        assertTrue(large.left >= 210 && large.left <= 230 && large.right >= 350 && large.right <= 370);
        for (FaceItem face : faces) {
            // Ties pass: no face may be strictly larger than the selected one.
            assertTrue(face.getRect().width() * face.getRect().height() <= selected.getRect().width() * selected.getRect().height());
        }
    }

    @Test
    public void aPhotoWithoutFaceShowsTheNoFaceSheet() throws IOException {
        CameraTestApp app = new CameraTestApp();
        // Gallery is opened first so that continuing from the sheet has a screen to return to.
        app.open(R.id.galleryFragment, null);
        // No boxes: an all-blue picture.
        String uri = writePhoto(app, CameraTestApp.photo(400, 300));
        FaceDetectFragment screen = openFaceDetect(app, uri, TargetMode.ADD_FACE);
        // The sheet is a ViewTags child fragment that appears only after detection, hence the
        // polling.
        CameraTestApp.idleUntil(() -> findSheet(screen) != null);

        findSheet(screen).requireView().findViewById(R.id.text_face_error_continue).performClick();
        CameraTestApp.idle();
        assertEquals(R.id.galleryFragment, app.destination());
    }

    @Test
    public void confirmingHandsTheCroppedFaceBackToEdit() throws IOException {
        CameraTestApp app = new CameraTestApp();
        // Edit swaps into an uploaded photo; the face is added from another one.
        writePhoto(app, CameraTestApp.photo(400, 300, new float[]{40, 50, 160, 210}));
        File targetFile = new File(app.activity.getFilesDir(), "target.jpg");
        // Moving the first photo aside keeps the next writePhoto from overwriting the swap target.
        assertTrue(new File(app.activity.getFilesDir(), "photo.jpg").renameTo(targetFile));
        Bundle edit = new Bundle();
        edit.putSerializable("EDIT_MODE_KEY", EditMode.UPLOADED_IMAGE);
        // The one box equals the oval drawn from 40, 50 to 160, 210 in the target photo.
        edit.putSerializable("CROP_RESULT_KEY", new CropResult(Uri.fromFile(targetFile).toString(), List.of(targetFile.getPath()), List.of(new Rect(40, 50, 160, 210)), null, null));
        app.open(R.id.editFragment, edit);
        // The face to add: one oval from 140, 50 to 260, 210, again 120 by 160 px.
        String uri = writePhoto(app, CameraTestApp.photo(400, 300, new float[]{140, 50, 260, 210}));
        FaceDetectFragment screen = openFaceDetect(app, uri, TargetMode.ADD_FACE);
        FaceDetectViewModel viewModel = new ViewModelProvider(screen).get(FaceDetectViewModel.class);
        CameraTestApp.idleUntil(() -> viewModel.getFaces() != null);

        screen.requireView().findViewById(R.id.button_face_detect_add).performClick();
        CameraTestApp.idleUntil(() -> app.destination() == R.id.editFragment);
        // The confirmed face is read from the app settings, first in the stored list.
        LocalFacesData stored = AppSettings.instance.get(AppSettings.localFacesData);
        LocalFace face = stored.getFaces().get(0);
        Bitmap withBackground = decode(face.getFaceWithBackground());
        Bitmap alone = decode(face.getFaceOnly());
        // The face alone is its box (about 120 x 160 px); with background it is half as large again.
        assertTrue(Math.abs(alone.getWidth() - 120) <= 4 && Math.abs(alone.getHeight() - 160) <= 4);
        assertTrue(withBackground.getWidth() > alone.getWidth() && withBackground.getHeight() > alone.getHeight());
        // Edit lists the new face among its user faces.
        RecyclerView list = app.screen().requireView().findViewById(R.id.collection_edit_faces);
        // Polled until Edit's list holds a FaceUserItem whose imageUrl is the stored background
        // image path.
        CameraTestApp.idleUntil(() -> ((BaseListAdapter) list.getAdapter()).getData().stream().anyMatch(item ->
                item instanceof FaceUserItem && face.getFaceWithBackground().equals(((FaceUserItem) item).imageUrl)));
        // The swap still goes into the uploaded photo.
        assertEquals(Uri.fromFile(targetFile).toString(), ((EditFragment) app.screen()).getViewModel().originImageUri);
    }

    @Test
    public void anUploadedPhotoGoesOnToEditWithItsFaces() throws IOException {
        CameraTestApp app = new CameraTestApp();
        // Gallery goes on the back stack so the last assertion can check that it is removed.
        app.open(R.id.galleryFragment, null);
        String uri = writePhoto(app, CameraTestApp.photo(400, 300, new float[]{140, 50, 260, 210}));
        FaceDetectFragment upload = openFaceDetect(app, uri, TargetMode.UPLOAD_IMAGE);
        FaceDetectViewModel uploadModel = new ViewModelProvider(upload).get(FaceDetectViewModel.class);
        CameraTestApp.idleUntil(() -> uploadModel.getFaces() != null);
        // Upload mode lets only one face be selected.
        assertEquals(1, uploadModel.getMaxSelectedFaces());

        upload.requireView().findViewById(R.id.button_face_detect_add).performClick();
        // The add-face screen is the same destination, so the new instance is told apart from the
        // upload one by identity.
        CameraTestApp.idleUntil(() -> app.screen() instanceof FaceDetectFragment && app.screen() != upload);
        FaceDetectFragment addFace = (FaceDetectFragment) app.screen();
        assertEquals(TargetMode.ADD_FACE, addFace.targetMode);
        FaceDetectViewModel addModel = new ViewModelProvider(addFace).get(FaceDetectViewModel.class);
        CameraTestApp.idleUntil(() -> addModel.getFaces() != null);

        // Confirming on the add-face screen leads to Edit.
        addFace.requireView().findViewById(R.id.button_face_detect_add).performClick();
        CameraTestApp.idleUntil(() -> app.destination() == R.id.editFragment);
        Bundle args = app.screen().requireArguments();
        assertEquals(EditMode.UPLOADED_IMAGE, args.getSerializable("EDIT_MODE_KEY"));
        // Edit works on the uploaded photo, carried as the CropResult's origin Uri.
        assertEquals(uri, ((CropResult) args.getSerializable("CROP_RESULT_KEY")).getOriginImageUri());
        // Gallery and face detection are left behind: back leaves Edit for the screen before them.
        assertFalse(app.nav().getCurrentBackStack().getValue().stream().anyMatch(e -> e.getDestination().getId() == R.id.galleryFragment));
    }

    private static Bitmap decode(String path) throws IOException {
        // If the file is not a decodable image, decodeByteArray returns null and the size checks
        // throw.
        byte[] bytes = java.nio.file.Files.readAllBytes(new File(path).toPath());
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Returns the first ViewTags child, or null while the sheet is not shown.
     */
    private static ViewTags findSheet(Fragment screen) {
        for (Fragment child : screen.getChildFragmentManager().getFragments()) {
            if (child instanceof ViewTags) {
                return (ViewTags) child;
            }
        }
        return null;
    }
}
