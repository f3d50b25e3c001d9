/*
 * Acts as a Kotlin Function0 that builds one value only when invoke is called, picking one of ten
 * cases by kind. Each case casts owner to the type it expects and builds from it or from its
 * context. Cases 4, 5, 8 and the default each open a private SharedPreferences file, while cases 3
 * and 6 both build an AppEventsLogger from a FacebookReporter. Nothing is cached here, so each
 * invoke call builds or fetches again.
 */
package app.ads;

import android.app.Application;
import android.content.Context;

import app.media.CodecDispatcher;

import com.veltelix.ads.ads.VeltelixConfigDebuggerActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics.FacebookReporter;
import app.analytics.FirebaseReporter;
import app.banner.BannerManager;
import adconfig.ConfigStore;
import adconfig.LocalConfigStore;
import kotlin.Pair;
import app.nativead.NativeAdManager;
import notification.NotificationConfigStore;
import tracking.TrackingConfigStore;

/**
 * Builds values lazily. kind picks what invoke builds, and owner must be the type that case casts
 * to, or invoke throws ClassCastException.
 */
public final class LazyProvider implements kotlin.jvm.functions.Function0 {

    /**
     * Values 0 to 8 each have their own case, and any other int, negative ones included, goes to
     * the default case.
     */
    public final int kind;
    public final Object owner;

    public LazyProvider(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // Creates the value selected by kind from its owner.
    @Override
    public Object invoke() {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {

            case 0: {
                VeltelixConfigDebuggerActivity activity = (VeltelixConfigDebuggerActivity) owner;
                return new LocalConfigStore(activity);
            }

            case 1: {
                Pair holder = (Pair) owner;
                // The pair's first value must be a NativeAdManager and its second a
                // BannerViewCache, or these casts throw ClassCastException.
                return new BannerManager((NativeAdManager) holder.getFirst(), (BannerViewCache) holder.getSecond());
            }

            case 2: {
                Application application = (Application) owner;
                return CodecDispatcher.getConfigStore(application);
            }

            case 3: {
                FacebookReporter holder = (FacebookReporter) owner;
                // Gives the same result as case 6, so either kind works for a FacebookReporter
                // owner.
                Context context = (Context) holder.context;
                return new com.facebook.appevents.AppEventsLogger(context);
            }

            case 4: {
                LocalConfigStore holder = (LocalConfigStore) owner;
                // The file names here and below are where values persist, and renaming one starts from
                // an empty file.
                return holder.context.getSharedPreferences("VeltelixAdsLocalConfig", Context.MODE_PRIVATE);
            }

            case 5: {
                ConfigStore holder = (ConfigStore) owner;
                // MODE_PRIVATE keeps the file readable only by this app, and Android hands back
                // the same instance for the same name within a process.
                return holder.context.getSharedPreferences("AppAdsConfig", Context.MODE_PRIVATE);
            }

            case 6: {
                FacebookReporter reporter = (FacebookReporter) owner;
                Context context = reporter.context;
                return new com.facebook.appevents.AppEventsLogger(context);
            }

            case 7: {
                FirebaseReporter reporter = (FirebaseReporter) owner;
                // getInstance returns one shared instance per process, so repeated invokes yield
                // the same object.
                return FirebaseAnalytics.getInstance(reporter.context);
            }

            case 8: {
                NotificationConfigStore store = (NotificationConfigStore) owner;
                return store.context.getSharedPreferences("PREF_NOTIFICATION_CONFIG", Context.MODE_PRIVATE);
            }

            // Every kind outside 0 to 8 lands here, so owner must then be a TrackingConfigStore.
            default: {
                TrackingConfigStore store = (TrackingConfigStore) owner;
                return store.context.getSharedPreferences("TrackingSharePref", Context.MODE_PRIVATE);
            }
        }
    }
}
