package adconfig;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.ads2.LazyProvider;
import app.media.CodecDispatcher;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds the ads config: the last one remote config gave (kept in AppAdsConfig), else the bundled asset
 * ads_config.json. Ads are enabled while a config is there and its interval is not switched off.
 */
public final class ConfigStore {
    public static ConfigStore instance;
    public final Context context;
    public final Lazy prefs;
    public AdsConfig adsConfig;

    public ConfigStore(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        this.prefs = LazyKt.lazy(new LazyProvider(this, 5));
        String stored = ((SharedPreferences) prefs.getValue()).getString("ads_config", null);
        this.adsConfig = CodecDispatcher.parseConfig(stored != null ? stored : readAsset("ads_config.json"));
    }

    private String readAsset(String name) {
        try (InputStream in = context.getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public AdsConfig getAdsConfig() {
        return adsConfig;
    }

    /** Takes the config remote config gave and keeps it for the next start. */
    public void setAdsConfig(AdsConfig config) {
        this.adsConfig = config;
        JSONObject json = CodecDispatcher.toJson(config);
        ((SharedPreferences) prefs.getValue()).edit()
                .putString("ads_config", json != null ? json.toString() : null).apply();
    }

    public boolean isEnabled() {
        AdsConfig config = adsConfig;
        return config != null && (config.interval == null || config.interval.enabled);
    }
}
