/*
 * Robolectric tests of the gallery screen against TestMediaStore, installed before each app is
 * built so the screen queries it from the start. The tests check that media store photos are
 * listed newest first and that a tap opens face detection on that photo. They also check that an
 * error state closes the loading dialog and toasts its message. The rest cover full access,
 * partial access, no access yet, and access denied before. The two media permissions are granted
 * or flagged on the shadow application and package manager before the gallery opens.
 */
package app.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.GalleryAdapter;
import app.gallery.GalleryImageItem;
import app.gallery.PermissionItem;
import app.result.ErrorCode;
import app.result.PayloadHolder;
import app.ui.DialogFragmentTags;
import extensions.FlowHelper;

import com.evvemex.ai.swap.magic.photo.edit.R;
import com.evvemex.ai.swap.magic.photo.edit.presentation.face.detect.FaceDetectFragment;
import com.evvemex.ai.swap.magic.photo.edit.presentation.gallery.GalleryFragment;

import facedetect.FaceDetectViewModel;
import ui.MessageDialog;
import ui.TargetMode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryFlowTest {
    /**
     * Media permissions named by raw strings; requests are expected to list IMAGES, then SELECTED.
     */
    private static final String IMAGES = "android.permission.READ_MEDIA_IMAGES";
    private static final String SELECTED = "android.permission.READ_MEDIA_VISUAL_USER_SELECTED";

    private CameraTestApp app;

    @Before
    public void start() {
        // Clears the static photo and Uri lists, so each test starts with an empty store.
        TestMediaStore.install();
        app = new CameraTestApp();
    }

    private GalleryFragment openGallery() {
        Bundle args = new Bundle();
        args.putSerializable("TARGET_MODE_KEY", TargetMode.ADD_FACE);
        app.open(R.id.galleryFragment, args);
        return (GalleryFragment) app.screen();
    }

    private static RecyclerView grid(GalleryFragment screen) {
        return screen.requireView().findViewById(R.id.collection_gallery_content);
    }

    /**
     * Waits until the item at that position has a view holder, then clicks it and drains the
     * looper.
     */
    private static void tap(GalleryFragment screen, int position) {
        CameraTestApp.idleUntil(() -> grid(screen).findViewHolderForAdapterPosition(position) != null);
        grid(screen).findViewHolderForAdapterPosition(position).itemView.performClick();
        CameraTestApp.idle();
    }

    @Test
    public void listsTheMediaStorePhotosAndATapOpensFaceDetection() throws Exception {
        shadowOf(app.activity.getApplication()).grantPermissions(IMAGES);
        // Ids follow insertion: withFace is 1 and landscape is 2; the store lists them by
        // descending id.
        Uri withFace = TestMediaStore.put(app.activity, CameraTestApp.photo(400, 300, new float[]{150, 60, 250, 200}));
        Uri landscape = TestMediaStore.put(app.activity, CameraTestApp.photo(400, 300));
        GalleryFragment screen = openGallery();
        GalleryAdapter adapter = screen.getGalleryAdapter();
        CameraTestApp.idleUntil(() -> adapter.getItemCount() == 2);

        // Newest first.
        assertEquals(landscape.toString(), ((GalleryImageItem) adapter.getData().get(0)).imageUri);
        assertEquals(withFace.toString(), ((GalleryImageItem) adapter.getData().get(1)).imageUri);

        // Position 1 is the photo with the face.
        tap(screen, 1);
        assertEquals(R.id.faceDetectFragment, app.destination());
        FaceDetectViewModel faces = new ViewModelProvider((FaceDetectFragment) app.screen()).get(FaceDetectViewModel.class);
        // Face detection gets the content Uri, which the store serves through its registered input
        // stream.
        assertEquals(withFace.toString(), faces.getImageUri());
        CameraTestApp.idleUntil(() -> faces.getFaces() != null);
        assertEquals(1, faces.getFaces().size());
    }

    @Test
    public void aFailedLoadClosesTheLoadingDialogAndSaysWhy() {
        GalleryFragment screen = openGallery();
        CameraTestApp.idle();
        PayloadHolder state = new PayloadHolder();
        // A LOADING state makes the screen show a DialogFragmentTags child.
        state.setError(ErrorCode.LOADING, "");
        FlowHelper.handleResult(screen, state, new FragmentActionCallback(screen, state, 4));
        CameraTestApp.idle();
        assertTrue(screen.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogFragmentTags));
        // The same holder switched to ERROR must dismiss that dialog and toast its message.
        state.setError(ErrorCode.ERROR, "Storage is unavailable");
        FlowHelper.handleResult(screen, state, new FragmentActionCallback(screen, state, 4));
        CameraTestApp.idle();

        for (Fragment child : screen.getChildFragmentManager().getFragments()) {
            assertFalse(child instanceof DialogFragmentTags);
        }
        assertEquals("Storage is unavailable", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accessToSelectedPhotosOnlyListsTheAskForMoreTileFirst() throws Exception {
        // Only partial access: the list holds the ask-for-more tile plus the one photo, so two
        // items.
        shadowOf(app.activity.getApplication()).grantPermissions(SELECTED);
        TestMediaStore.put(app.activity, CameraTestApp.photo(400, 300));
        GalleryFragment screen = openGallery();
        GalleryAdapter adapter = screen.getGalleryAdapter();
        CameraTestApp.idleUntil(() -> adapter.getItemCount() == 2);
        assertTrue(adapter.getData().get(0) instanceof PermissionItem);

        // Tapping the tile requests both permissions.
        tap(screen, 0);
        ShadowActivity.PermissionsRequest request = shadowOf(app.activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{IMAGES, SELECTED}, request.requestedPermissions);
    }

    @Test
    public void accessNotAskedYetIsRequestedAndThePhotosLoadOnceGranted() throws Exception {
        TestMediaStore.put(app.activity, CameraTestApp.photo(400, 300));
        GalleryFragment screen = openGallery();
        // With neither permission granted nor flagged, opening the gallery requests both and lists
        // nothing.
        ShadowActivity.PermissionsRequest request = shadowOf(app.activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{IMAGES, SELECTED}, request.requestedPermissions);
        assertEquals(0, screen.getGalleryAdapter().getItemCount());

        // Granted before the result is delivered; each 0 is PERMISSION_GRANTED, after which the
        // one photo loads.
        shadowOf(app.activity.getApplication()).grantPermissions(IMAGES, SELECTED);
        app.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});
        CameraTestApp.idleUntil(() -> screen.getGalleryAdapter().getItemCount() == 1);
    }

    @Test
    public void accessDeniedBeforeShowsTheRationaleSheet() {
        // The rationale flag stands for an earlier denial: a sheet is shown instead of a request.
        shadowOf(app.activity.getPackageManager()).setShouldShowRequestPermissionRationale(SELECTED, true);
        GalleryFragment screen = openGallery();
        CameraTestApp.idle();
        boolean shown = false;
        for (Fragment child : screen.getChildFragmentManager().getFragments()) {
            // Any MessageDialog among the children sets shown.
            shown |= child instanceof MessageDialog;
        }
        assertTrue(shown);
        assertEquals(null, shadowOf(app.activity).getLastRequestedPermission());
    }
}
