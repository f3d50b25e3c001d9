/*
 * Each call reaches the NavController and the current fragment afresh from the activity. Every
 * navigation ends by draining the main looper, so callers see the new screen at once.
 */
package app.camera;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import com.evvemex.ai.swap.magic.photo.edit.presentation.MainActivity;

import java.io.ByteArrayOutputStream;
import java.util.function.BooleanSupplier;

import navhost.NavHelper;

import org.robolectric.Robolectric;

/** Starts the app and drives its nav host for the camera, gallery and face detection tests. */
final class CameraTestApp {
    final MainActivity activity;

    CameraTestApp() {
        // setup() takes the activity through create, start and resume and makes it visible; idle()
        // then runs what that posted.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    NavController nav() {
        return NavHelper.findController(activity, 0);
    }

    void open(int destination, Bundle args) {
        // Draining after navigate commits the fragment transaction, so screen() and its views are
        // ready when this returns.
        nav().navigate(destination, args);
        idle();
    }

    int destination() {
        return nav().getCurrentDestination().getId();
    }

    Fragment screen() {
        // Two levels: the activity's primary navigation fragment is the nav host, and its own
        // primary navigation fragment is the current destination.
        return activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; background work gets up to ten seconds. */
    static void idleUntil(BooleanSupplier condition) {
        // 1000 rounds of idle plus a 10 ms sleep give about ten seconds; the condition is checked
        // after each drain, so one already true returns after the first round.
        for (int i = 0; i < 1000; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached");
    }

    /** A JPEG of a blue scene with a skin-toned oval for each box (left, top, right, bottom). */
    static byte[] photo(int width, int height, float[]... faces) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(40, 70, 160));
        Paint skin = new Paint();
        skin.setColor(Color.rgb(224, 172, 140));
        for (float[] face : faces) {
            canvas.drawOval(new RectF(face[0], face[1], face[2], face[3]), skin);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        return out.toByteArray();
    }
}
