/*
 * Robolectric tests of MainActivity's start. leaveSplash runs the real splash until navigation
 * moves on, and each test then checks the destination and the settings, ads and remote-config
 * state the splash left. reset runs before and after every test to put the static fields back to
 * unset. The first test follows an unpaid first run through onboarding to the paywall and then a
 * return to the app. The second marks a product owned and onboarding accepted, and expects home
 * with no ads.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.evvemex.ai.swap.magic.photo.edit.R;
import com.evvemex.ai.swap.magic.photo.edit.presentation.MainActivity;
import com.evvemex.ai.swap.magic.photo.edit.presentation.iap.IapFragment;
import com.qonversion.android.sdk.Qonversion;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import analytics.IconPosition;
import app.provider.Providers;
import app.settings.AppSettings;
import app.settings.RemoteConfig;
import navhost.NavHelper;

/**
 * J1/J2: the app's start, from the launcher activity through the splash to its next screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    // Static state outlives a test in Robolectric's sandbox; the app's data does not.
    @Before
    @After
    public void reset() {
        // Called with no product ids. The paid-user test's later call with an id is what gives it
        // an owned product.
        Qonversion.sharedInstance.ownProductsForTest();
        AppSettings.isLoaded = false;
        Providers.analytics.isInitialized = false;
        RemoteConfig.trendingConfig = null;
        RemoteConfig.trendingItems = null;
        RemoteConfig.swapLimit = null;
        RemoteConfig.showIapAfterOnboarding = false;
    }

    // Starts the launcher activity on the splash and runs it until the splash has gone on.
    private static NavController leaveSplash(MainActivity main) throws InterruptedException {
        // The assertion requires the activity to still be on the splash when the wait begins.
        NavController nav = NavHelper.findController(main, 0);
        assertEquals(R.id.splashFragment, nav.getCurrentDestination().getId());
        // The splash's background work gets up to ten seconds.
        for (int i = 0; i < 500 && nav.getCurrentDestination().getId() == R.id.splashFragment; i++) {
            // Each round moves the looper forward 500 ms but sleeps only 20 ms of real time.
            // Looper time therefore runs far ahead: 500 rounds give 250 s of it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        return nav;
    }

    /**
     * Reads an asset as UTF-8 JSON, so the expected counts follow the bundled files instead of
     * fixed numbers.
     */
    private static JSONObject asset(MainActivity main, String name) throws Exception {
        try (InputStream stream = main.getAssets().open(name)) {
            return new JSONObject(new String(stream.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void aFirstRunGoesFromTheSplashToOnboardingWhoseAcceptGoesHome() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        NavController nav = leaveSplash(main);

        assertEquals(R.id.onboardingFragment, nav.getCurrentDestination().getId());
        assertTrue("a first open", AppSettings.isReady);
        assertFalse("the store knows no entitlement", AppSettings.isLoaded);
        assertTrue("the ads were started", Providers.analytics.isInitialized);
        // Remote config answers nothing here, so the assets' defaults are what the app uses.
        assertEquals(asset(main, "trending.json").getJSONArray("categories").length(),
                RemoteConfig.trendingConfig.getCategories().size());
        assertEquals(asset(main, "demo_faces.json").getJSONArray("faces").length(), RemoteConfig.trendingItems.size());
        JSONObject limit = asset(main, "swap_limit.json");
        assertEquals(limit.getInt("max_swap_times"), (int) RemoteConfig.swapLimit.getMaxSwapTimes());
        assertEquals(limit.getInt("reset_hours"), (int) RemoteConfig.swapLimit.getResetHours());

        // With remote config's show_iap_ftus on, accepting opens the paywall over home, from the first open.
        RemoteConfig.showIapAfterOnboarding = true;
        // The flag is set before the click so that the accept handler sees it.
        main.findViewById(R.id.button_onboarding_accept_continue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.iapFragment, nav.getCurrentDestination().getId());
        // Home sits under the paywall on the back stack, so leaving the paywall returns to home.
        assertEquals(R.id.homeFragment, nav.getPreviousBackStackEntry().getDestination().getId());
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().getPrimaryNavigationFragment();
        IapFragment paywall = (IapFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals(IconPosition.FTUS, paywall.fromPosition);
        assertTrue(AppSettings.instance.<Boolean>get(AppSettings.onboardingAccepted));

        // Back from another app: the restart refreshes the ads once and watches the process for the app-open ad.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // The count is taken before the restart, so that exactly one added observer can be checked
        // afterwards.
        int observers = process.getObserverCount();
        controller.pause().stop().restart().start().resume();
        // The restart clears isInitialized, which the splash had set to true.
        assertFalse(Providers.analytics.isInitialized);
        assertEquals(observers + 1, process.getObserverCount());
    }

    @Test
    public void aPaidUserWhoAcceptedOnboardingGoesHomeWithoutAds() throws Exception {
        // With an owned product and onboarding already accepted, the splash loads the entitlement,
        // skips onboarding, and leaves the ads unstarted.
        Qonversion.sharedInstance.ownProductsForTest("yearly_1_no_trial");
        AppSettings.instance.put(true, AppSettings.onboardingAccepted);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavController nav = leaveSplash(main);

        assertEquals(R.id.homeFragment, nav.getCurrentDestination().getId());
        assertTrue(AppSettings.isLoaded);
        assertFalse("a paid user gets no ads", Providers.analytics.isInitialized);
    }
}
