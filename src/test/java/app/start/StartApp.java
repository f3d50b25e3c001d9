package app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.startup.InitializationProvider;

import com.otaliastudios.cameraview.CameraView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import app.camera.PictureCameraShadow;
import app.camera.TestMediaStore;
import swapserver.SwapServer;

/**
 * The start command (README "Start"): runs the app the way Android would, under Robolectric. It
 * starts the swap-server stand-in on this machine and points the app at it, gives the app the
 * device's part (the manifest's startup provider; the photos of start.photos as its gallery; with
 * start.camera a back and a front camera whose capture takes that picture), starts the manifest's
 * launcher activity, prints the screen shown (the current destination and the visible texts) and
 * saves a PNG of it, runs the main looper for start.millis and does the same again; then it taps
 * each view id of start.taps in turn and does the same after each tap. The word background leaves
 * the app and comes back; allow answers the pending permission request as a user tapping Allow.
 * Run with: mvn -B test -Dtest=StartApp [-Dstart.millis=6000] [-Dstart.taps=id1,id2]
 * [-Dstart.photos=f1,f2] [-Dstart.camera=f] [-Dstart.out=dir]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi", shadows = PictureCameraShadow.class)
public class StartApp {
    private static final Set<TextureView> previews = Collections.newSetFromMap(new IdentityHashMap<>());
    private ShadowActivity.PermissionsRequest answered;

    @Test
    public void start() throws Exception {
        long millis = Long.parseLong(System.getProperty("start.millis", "6000"));
        String taps = System.getProperty("start.taps", "");
        String photos = System.getProperty("start.photos", "");
        String camera = System.getProperty("start.camera", "");
        File out = new File(System.getProperty("start.out", "target/start"));
        out.mkdirs();

        SwapServer server = SwapServer.start(0);
        System.setProperty("swap.api.url", server.apiBaseUrl());
        try {
            Context context = RuntimeEnvironment.getApplication();
            // Android creates the manifest's providers at process start, before any activity.
            Robolectric.setupContentProvider(InitializationProvider.class);
            if (!photos.isBlank()) {
                TestMediaStore.install();
                for (String photo : photos.split(",")) {
                    TestMediaStore.put(context, Files.readAllBytes(new File(photo.trim()).toPath()));
                }
            }
            if (!camera.isBlank()) {
                PictureCameraShadow.addCameras();
                PictureCameraShadow.jpeg = Files.readAllBytes(new File(camera.trim()).toPath());
            }
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> launcher =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
            Activity activity = controller.get();

            // The screen as launched (the splash), then after start.millis.
            shadowOf(Looper.getMainLooper()).idle();
            show(activity, new File(out, "screen-0.png"));
            run(millis);
            show(activity, new File(out, "screen-1.png"));
            int step = 2;
            for (String entry : taps.split(",")) {
                String name = entry.trim();
                if (name.isEmpty()) {
                    continue;
                }
                System.out.println("== tap " + name);
                if (name.equals("background")) {
                    background(controller);
                } else if (name.equals("allow")) {
                    allow(activity);
                } else {
                    tap(activity, name);
                }
                run(millis);
                show(activity, new File(out, "screen-" + step++ + ".png"));
            }
        } finally {
            server.stop();
        }
    }

    // Runs the main looper for the given time, letting background threads work alongside.
    private static void run(long millis) throws InterruptedException {
        for (long done = 0; done < millis; done += 100) {
            for (View window : windows()) {
                showPreviews(window, false);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    // A camera preview's surface appears once it is on screen, as the display would make it (Robolectric draws no window).
    private static void showPreviews(View view, boolean inCamera) {
        inCamera |= view instanceof CameraView;
        if (inCamera && view instanceof TextureView && view.isShown()
                && ((TextureView) view).getSurfaceTextureListener() != null && previews.add((TextureView) view)) {
            ((TextureView) view).getSurfaceTextureListener()
                    .onSurfaceTextureAvailable(new SurfaceTexture(0), view.getWidth(), view.getHeight());
        }
        if (view instanceof ViewGroup) {
            for (int child = 0; child < ((ViewGroup) view).getChildCount(); child++) {
                showPreviews(((ViewGroup) view).getChildAt(child), inCamera);
            }
        }
    }

    // The user leaves the app (Home) and comes back; the process reports its stop 700 ms after the activity's.
    private static void background(ActivityController<? extends Activity> controller) throws InterruptedException {
        controller.pause().stop();
        run(1000);
        controller.restart().resume();
    }

    // The user taps Allow on the app's pending runtime permission request.
    private void allow(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || request == answered) {
            System.out.println("   (no permission request pending)");
            return;
        }
        answered = request;
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
    }

    private static List<View> windows() {
        return new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews());
    }

    private static void tap(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        for (int index = windows().size() - 1; index >= 0; index--) {
            View view = id != 0 ? windows().get(index).findViewById(id) : described(windows().get(index), idName);
            if (view != null && view.isShown()) {
                // A finger's tap at the view's centre, so whichever view handles touches there gets the click.
                int[] at = new int[2];
                view.getLocationInWindow(at);
                float x = at[0] + view.getWidth() / 2f;
                float y = at[1] + view.getHeight() / 2f;
                long now = SystemClock.uptimeMillis();
                windows().get(index).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                windows().get(index).dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                return;
            }
        }
        System.out.println("   (no view " + idName + " on screen)");
    }

    // A view without an id of its own, such as Edit's add-face tile, is named by its content description.
    private static View described(View window, String description) {
        ArrayList<View> found = new ArrayList<>();
        window.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.isEmpty() ? null : found.get(0);
    }

    // Prints the current destination and the visible texts, and saves the screen as a PNG.
    private static void show(Activity activity, File png) throws Exception {
        System.out.println("== screen: " + destination(activity));
        for (View window : windows()) {
            printTexts(window);
        }
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows()) {
            int[] location = new int[2];
            window.getLocationOnScreen(location);
            canvas.save();
            canvas.translate(location[0], location[1]);
            window.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("   screenshot " + png.getPath());
    }

    private static String destination(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            return activity.getClass().getSimpleName();
        }
        Fragment host = ((FragmentActivity) activity).getSupportFragmentManager().getPrimaryNavigationFragment();
        if (!(host instanceof NavHostFragment)) {
            return activity.getClass().getSimpleName();
        }
        NavDestination current = ((NavHostFragment) host).getNavController().getCurrentDestination();
        return current == null ? "(none)" : activity.getResources().getResourceEntryName(current.getId());
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   \"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int child = 0; child < group.getChildCount(); child++) {
                printTexts(group.getChildAt(child));
            }
        }
    }
}
