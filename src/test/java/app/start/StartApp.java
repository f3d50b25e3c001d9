package app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import swapserver.SwapServer;

/**
 * The start command (README "Start"): runs the app the way Android would, under Robolectric. It
 * starts the swap-server stand-in on this machine and points the app at it, starts the
 * Application and the manifest's launcher activity, prints the screen shown (the current destination
 * and the visible texts) and saves a PNG of it, runs the main looper for start.millis and does the
 * same again; then it taps each view id of start.taps in turn and does the same after each tap.
 * Run with: mvn -B test -Dtest=StartApp [-Dstart.millis=6000] [-Dstart.taps=id1,id2] [-Dstart.out=dir]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        long millis = Long.parseLong(System.getProperty("start.millis", "6000"));
        String taps = System.getProperty("start.taps", "");
        File out = new File(System.getProperty("start.out", "target/start"));
        out.mkdirs();

        SwapServer server = SwapServer.start(0);
        System.setProperty("swap.api.url", server.apiBaseUrl());
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> launcher =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

            // The screen as launched (the splash), then after start.millis.
            shadowOf(Looper.getMainLooper()).idle();
            show(activity, new File(out, "screen-0.png"));
            run(millis);
            show(activity, new File(out, "screen-1.png"));
            int step = 2;
            for (String id : taps.split(",")) {
                if (id.isBlank()) {
                    continue;
                }
                System.out.println("== tap " + id.trim());
                tap(activity, id.trim());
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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<View> windows() {
        return new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews());
    }

    private static void tap(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        for (int index = windows().size() - 1; index >= 0; index--) {
            View view = windows().get(index).findViewById(id);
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
