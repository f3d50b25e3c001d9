/*
 * Runs the ad flow under Robolectric against an ads config built in memory. It covers interstitial
 * loading with unit fallback, refused and granted shows, the backup placement, the splash preload,
 * the app-open ad on return, the serial task queue and the consent check behind the GDPR row.
 * setUp clears the static managers so each test builds them from its own config. idle runs the
 * main looper so that ad callbacks, and the continuations they post, arrive before the assertions.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.startup.InitializationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import adconfig.AdsConfig;
import adconfig.ConfigStore;
import adconfig.IntervalConfig;
import adconfig.PlacementConfig;
import adconfig.UnitConfig;
import admob.AdmobInterstitialLoader;
import app.listener.InterstitialListener;
import app.media.CodecDispatcher;
import app.provider.Providers;
import com.evvemex.ai.swap.magic.photo.edit.R;
import com.evvemex.ai.swap.magic.photo.edit.presentation.MainActivity;
import navhost.NavHelper;

@RunWith(RobolectricTestRunner.class)
public class AdsJobsTest {
    private FragmentActivity activity;
    private AdsConfig config;

    @Before
    public void setUp() {
        // These singletons are static and outlive a test in the sandbox; nulling them keeps one
        // test's managers and config out of the next.
        AdManager.instance = null;
        AppOpenManager.instance = null;
        ConfigStore.instance = null;
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        config = new AdsConfig();
        config.interval = new IntervalConfig();
        config.units = new HashMap<>();
        config.placements = new HashMap<>();
        // The first unit of full_main is one the network cannot fill, so the second one serves.
        unit("full_main", "none", "ca-app-pub-1/2");
        // Each placement names a unit list by key: full_swap points at the differently named
        // full_main, while full_backup's keys coincide.
        unit("full_backup", "ca-app-pub-1/3");
        unit("full_splash", "ca-app-pub-1/4");
        placement("full_swap", "full_main");
        placement("full_backup", "full_backup");
        placement("splash", "full_splash");
        // Later calls to unit or placement, which two tests make, change the same maps this config
        // holds, so the managers see them too.
        CodecDispatcher.getConfigStore(activity).adsConfig = config;
    }

    /**
     * Registers the ids under key in the given order, all enabled and on admob; a repeated key
     * replaces the earlier list.
     */
    private void unit(String key, String... unitIds) {
        List<UnitConfig> units = new ArrayList<>();
        for (String unitId : unitIds) {
            UnitConfig unit = new UnitConfig();
            unit.network = "admob";
            unit.unitId = unitId;
            unit.enabled = true;
            units.add(unit);
        }
        config.units.put(key, units);
    }

    private void placement(String key, String unitKey) {
        PlacementConfig placement = new PlacementConfig();
        placement.enabled = true;
        placement.unitKey = unitKey;
        config.placements.put(key, placement);
    }

    /**
     * Advances the main looper by 500 ms and runs what falls due, which here covers the ad's show
     * and dismissal and the continuation they post.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void fullSwapShowsItsInterstitialThenGoesOnWithTheScreen() {
        // Loading full_swap pools the ad under its unit key full_main, not under the placement
        // key.
        InterstitialAds interstitials = AdLoaderFactory.get(activity).getInterstitialManager();
        interstitials.load(activity, "full_swap", null);
        assertTrue(interstitials.adsPool.containsKey("full_main"));
        AtomicInteger continued = new AtomicInteger();

        // show holds the continuation until the ad is dismissed, so the count stays 0 until the
        // looper runs.
        interstitials.show(activity, "full_swap", false, new TaskRunnable(continued::incrementAndGet, 1));
        assertEquals("the screen waits for the ad", 0, continued.get());
        idle();

        assertEquals("shown, dismissed, then the screen goes on", 1, continued.get());
        assertFalse("a shown ad leaves the pool", interstitials.adsPool.containsKey("full_main"));
        assertFalse(interstitials.pending);
        assertTrue(interstitials.lastShowTime > 0);
    }

    @Test
    public void aUnitWithoutFillFallsBackToTheNextUnitOfItsList() {
        InterstitialAds interstitials = AdLoaderFactory.get(activity).getInterstitialManager();
        AtomicInteger queued = new AtomicInteger();
        // The first unit does not fill, so load tries the next one in the list; the callback runs
        // once, after the fallback has filled.
        interstitials.load(activity, "full_swap", queued::incrementAndGet);

        assertEquals(1, queued.get());
        // The pooled loader keeps the id that filled, the second of full_main's list.
        assertEquals("ca-app-pub-1/2", ((AdmobInterstitialLoader) interstitials.adsPool.get("full_main")).adUnitId);
        assertFalse(interstitials.loadingKeys.contains("full_main"));
    }

    @Test
    public void noUnitFilledLeavesThePoolEmptyAndTheCallerGoesOn() {
        unit("full_main", "none", "also-none");
        InterstitialAds interstitials = AdLoaderFactory.get(activity).getInterstitialManager();
        AtomicInteger queued = new AtomicInteger();
        interstitials.load(activity, "full_swap", queued::incrementAndGet);

        // Even with nothing loaded the callback runs once, so the caller goes on.
        assertEquals(1, queued.get());
        assertTrue(interstitials.adsPool.isEmpty());
        assertTrue(interstitials.loadingKeys.isEmpty());
    }

    @Test
    public void withinTheIntervalNoInterstitialIsShownAfterItOneIs() {
        InterstitialAds interstitials = AdLoaderFactory.get(activity).getInterstitialManager();
        interstitials.load(activity, "full_swap", null);
        AtomicInteger continued = new AtomicInteger();

        // Shown 12 s ago with the default 30 s interval: refused, the screen goes on at once.
        interstitials.lastShowTime = System.currentTimeMillis() - 12_000;
        interstitials.show(activity, "full_swap", false, new TaskRunnable(continued::incrementAndGet, 1));
        // A refused show runs the continuation synchronously, with no looper step, and leaves the
        // ad pooled.
        assertEquals(1, continued.get());
        assertTrue(interstitials.adsPool.containsKey("full_main"));

        // A configured interval of 10 s has passed: shown.
        config.interval.seconds = 10;
        // The last show was 12 s ago, which exceeds the 10 s interval, so this show goes ahead.
        interstitials.show(activity, "full_swap", false, new TaskRunnable(continued::incrementAndGet, 1));
        idle();
        assertEquals(2, continued.get());
        assertFalse(interstitials.adsPool.containsKey("full_main"));
    }

    @Test
    public void afterAPurchaseNoInterstitialIsShown() {
        InterstitialAds interstitials = AdLoaderFactory.get(activity).getInterstitialManager();
        interstitials.load(activity, "full_swap", null);
        // With the interval disabled the show is refused: the continuation runs at once and the ad
        // stays pooled.
        config.interval.enabled = false;
        AtomicInteger continued = new AtomicInteger();

        interstitials.show(activity, "full_swap", false, new TaskRunnable(continued::incrementAndGet, 1));

        assertEquals(1, continued.get());
        assertTrue(interstitials.adsPool.containsKey("full_main"));
    }

    @Test
    public void aPlacementWithNothingPooledShowsTheBackupInterstitial() {
        InterstitialAds interstitials = AdLoaderFactory.get(activity).getInterstitialManager();
        // Nothing is pooled for full_swap's unit full_main, so show falls back to this key; only
        // full_backup is loaded.
        interstitials.backupKey = "full_backup";
        interstitials.load(activity, "full_backup", null);
        AtomicInteger continued = new AtomicInteger();

        interstitials.show(activity, "full_swap", false, new TaskRunnable(continued::incrementAndGet, 1));
        idle();

        assertEquals(1, continued.get());
        assertTrue(interstitials.lastShowTime > 0);
    }

    @Test
    public void theSplashPreloadsThePlacementsShowsItsInterstitialThenGoesOn() throws InterruptedException {
        // The app's own start, on the ads config of its assets (remote config has no answer here).
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavController nav = NavHelper.findController(main, 0);
        // The splash's background work gets up to ten seconds.
        for (int i = 0; i < 500 && nav.getCurrentDestination().getId() == R.id.splashFragment; i++) {
            // Each pass runs 500 ms of looper time and sleeps 20 ms of real time, so the splash's
            // work off the main thread can progress.
            idle();
            Thread.sleep(20);
        }

        assertEquals("the splash goes on once its ad is dismissed", R.id.onboardingFragment, nav.getCurrentDestination().getId());
        InterstitialAds interstitials = AdLoaderFactory.get(main).getInterstitialManager();
        assertTrue("the splash interstitial was shown", interstitials.lastShowTime > 0);
        assertFalse(interstitials.adsPool.containsKey("full_splash"));
        // setUp's config defines no full_default, so this preload comes from the app's own start.
        assertTrue("full placements are preloaded", interstitials.adsPool.containsKey("full_default"));
        assertTrue("the backup is preloaded", interstitials.adsPool.containsKey("full_backup"));
    }

    @Test
    public void theAppOpenAdShowsWhenTheAppReturnsThenTheNextOneLoads() {
        // The first unit cannot fill, so loadAd lands on the second.
        unit("open_main", "none", "ca-app-pub-1/5");
        placement("open_resume", "open_main");
        // Fetching the ad manager also creates AppOpenManager.instance, which the next line reads.
        AdLoaderFactory.get(activity);
        AppOpenManager manager = AppOpenManager.instance;
        List<String> heard = new ArrayList<>();
        manager.adListener = new InterstitialListener() {
            @Override
            public void onAdDismissed(AdNetwork ad) {
                heard.add("dismissed");
            }

            @Override
            public void onAdFailed(String error) {
                heard.add("failed");
            }

            @Override
            public void onAdLoaded(AdNetwork ad) {
                heard.add("shown");
            }
        };
        manager.loadAd("open_resume", null);
        assertNotNull("the second unit filled", manager.appOpenAd);

        // As Android does at process start, the manifest's startup provider starts the process lifecycle; then
        // MainActivity runs after the ads started, the user leaves the app and comes back.
        Robolectric.setupContentProvider(InitializationProvider.class);
        Providers.analytics.isInitialized = true;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        leaveAndReturn(main);

        // One return shows the loaded ad once and dismisses it with no failure, and the dismissal
        // loads the next ad.
        assertEquals(Arrays.asList("shown", "dismissed"), heard);
        assertFalse(AppOpenManager.isShowing);
        assertNotNull("the next ad is loaded", manager.appOpenAd);

        // An ad loaded more than four hours ago is not shown; a fresh one is loaded instead.
        heard.clear();
        // 14,400,001 ms is four hours (14,400,000 ms) plus one, just past the age limit under
        // test.
        manager.loadTime = System.currentTimeMillis() - 14_400_001L;
        leaveAndReturn(main);
        assertTrue(heard.isEmpty());
        assertTrue(manager.isAdAvailable());
        // The process is left stopped, as the tests after this one find it.
        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    // The process reports its stop 700 ms after the last activity stopped; restart() starts the activity again.
    private static void leaveAndReturn(ActivityController<MainActivity> main) {
        main.pause().stop();
        // One second outlasts the 700 ms stop delay, so the process has reported its stop before
        // the activity comes back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.restart().resume();
        idle();
    }

    @Test
    public void aSerialTaskThatThrowsLeavesTheQueueToTheNextOne() {
        AtomicInteger ran = new AtomicInteger();
        // The reset path gives this thread its serial queue.
        new TaskRunnable(ran::incrementAndGet, 3).run();
        try {
            // This task throws out of run on the calling thread; the exception is swallowed here
            // so the next task can show whether the queue recovered.
            new TaskRunnable(() -> {
                throw new IllegalStateException("failed");
            }, 2).run();
        } catch (IllegalStateException expected) {
        }
        new TaskRunnable(ran::incrementAndGet, 2).run();
        // Counts the first task and the one after the failure; the throwing task adds nothing.
        assertEquals(2, ran.get());
    }

    @Test
    public void theGdprRowIsOfferedOnlyOnceConsentWasAsked() {
        // The row's tap to the privacy options is HomeJobsTest's settings test.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        AdManager adManager = AdLoaderFactory.get(activity);
        assertFalse("nothing stored: consent not required, no GDPR row", adManager.canRequestAds(activity));

        // canRequestAds turns true on this purpose string alone, with no vendor string, although
        // isConsentGiven needs vendor 755 as well.
        preferences.edit().putString("IABTCF_PurposeConsents", "1111111111").apply();
        assertTrue(adManager.canRequestAds(activity));
    }
}
