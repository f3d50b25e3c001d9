package adconfig;

import android.content.Context;

import app.ads.LazyProvider;
import kotlin.Lazy;
import kotlin.LazyKt;

/** The ads' local debug switches (VeltelixAdsLocalConfig), e.g. whether native views show their bounds. */
public final class LocalConfigStore {
    public final Context context;
    public final Lazy preferences;

    public LocalConfigStore(Context context) {
        this.context = context;
        this.preferences = LazyKt.lazy(new LazyProvider(this, 4));
    }
}
