package tracking;

import android.content.Context;
import android.content.SharedPreferences;

import app.ads.LazyProvider;
import app.lazy.LazyFactory;

import kotlin.Lazy;

/**
 * The app's language setting store: its context and, opened on first use, its preferences
 * ("TrackingSharePref").
 */
public final class TrackingConfigStore {
    public final Context context;
    public final Lazy<SharedPreferences> preferences;

    public TrackingConfigStore(Context context) {
        this.context = context;
        this.preferences = (Lazy) LazyFactory.create(new LazyProvider(this, 9));
    }
}
