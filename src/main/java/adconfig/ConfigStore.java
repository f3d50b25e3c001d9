package adconfig;

import android.content.Context;

import app.media.CodecDispatcher;
import assets.AssetReader;

/**
 * Holds the ads config: the bundled asset ads_config.json until remote config answers (RemoteGroup then sets
 * adsConfig). Ads are enabled while a config is there and its interval is not switched off (a purchase does that).
 */
public final class ConfigStore {
    public static ConfigStore instance;
    public final Context context;
    public AdsConfig adsConfig;

    public ConfigStore(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        this.adsConfig = CodecDispatcher.parseConfig(readAsset("ads_config.json"));
    }

    private String readAsset(String name) {
        try {
            return AssetReader.readText(context, name);
        } catch (Exception e) {
            // No bundled config: no ads until remote config answers.
            return null;
        }
    }

    public AdsConfig getAdsConfig() {
        return adsConfig;
    }

    public boolean isEnabled() {
        AdsConfig config = adsConfig;
        return config != null && (config.interval == null || config.interval.enabled);
    }
}
