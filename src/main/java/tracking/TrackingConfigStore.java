package tracking;

import android.content.Context;

import app.ads2.LazyProvider;
import app.lazy.LazyFactory;
import app.ulong.LazyValue;

/**
 * The app's language setting store: its context and, opened on first use, its preferences
 * ("TrackingSharePref").
 */
public final class TrackingConfigStore {
    public final Context context;
    public final LazyValue preferences;

    public TrackingConfigStore(Context context) {
        this.context = context;
        this.preferences = LazyFactory.create(new LazyProvider(this, 9));
    }
}
