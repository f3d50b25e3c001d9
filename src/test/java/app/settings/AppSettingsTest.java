/*
 * Robolectric tests of the AppSettings singleton, read and written through its key fields. They
 * check a fresh install's defaults and put/get round trips, and that clearUnsaved deletes the
 * files of the stored unsaved compare result. Each get names its expected type explicitly, because
 * the key alone does not fix it.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evvemex.ai.swap.magic.photo.edit.domain.model.result.CompareImageResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The settings the start-up and the result screens rely on.
 */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    @Test
    public void aFreshInstallIsAFirstRunWithoutAcceptedOnboarding() {
        // In a fresh sandbox, ftusSplashShown reads true and onboardingAccepted reads false before
        // anything is written.
        assertTrue(AppSettings.instance.<Boolean>get(AppSettings.ftusSplashShown));
        assertFalse(AppSettings.instance.<Boolean>get(AppSettings.onboardingAccepted));

        AppSettings.instance.put(Boolean.TRUE, AppSettings.onboardingAccepted);
        AppSettings.instance.put(5, AppSettings.swapCount);

        assertTrue(AppSettings.instance.<Boolean>get(AppSettings.onboardingAccepted));
        // Integer.valueOf(5) makes both sides objects, since get returns an Integer.
        assertEquals(Integer.valueOf(5), AppSettings.instance.<Integer>get(AppSettings.swapCount));
    }

    @Test
    public void clearingTheUnsavedResultDeletesItsFilesAndTheEntry() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        File origin = new File(dir, "origin.jpg");
        File result = new File(dir, "result.jpg");
        // createNewFile must return true, so the files did not exist before. The later exists
        // checks then reflect only clearUnsaved.
        assertTrue(origin.createNewFile());
        assertTrue(result.createNewFile());
        AppSettings.instance.put(new CompareImageResult(0.5f, origin.getPath(), result.getPath()), AppSettings.unsavedImageData);
        assertEquals(origin.getPath(), AppSettings.instance.<CompareImageResult>get(AppSettings.unsavedImageData).getOriginPath());

        AppSettings.instance.clearUnsaved();

        assertFalse(origin.exists());
        assertFalse(result.exists());
        // After clearing, the entry still reads back as a result object, but its originPath is
        // null.
        assertNull(AppSettings.instance.<CompareImageResult>get(AppSettings.unsavedImageData).getOriginPath());
    }
}
