/*
 * Converts the ads config between JSON and AdsConfig. fromJson fills a section only when its
 * object is present; a missing field takes the fallback written in its opt call. unitsToJson and
 * placementsToJson write the units and placements maps back in the key layout fromJson reads.
 * There is no writer for configs, interval or general.
 */
package jsonconvert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import adconfig.AdsConfig;
import adconfig.AdsSettings;
import adconfig.FallbackConfig;
import adconfig.IntervalConfig;
import adconfig.PlacementConfig;
import adconfig.UnitConfig;

/**
 * The ads config as JSON (assets/ads_config.json, remote keys ads_units/ads_placements):
 * {"configs": {...}, "interval": {"enabled", "seconds"}, "general": {"preload_banner"},
 * "units": {unitKey: [{"network", "unit_id", "app_id", "enabled"}]},
 * "placements": {key: {"enabled", "unit", "availability", "direct_show", "delay", "force_show", "template"}}}.
 */
public final class AdsConfigJson {
    private AdsConfigJson() {
    }

    /**
     * Throws JSONException when a units entry is not an array, a unit or placement entry is not an
     * object, or seconds or force_show can't be read as its type.
     */
    public static AdsConfig fromJson(JSONObject json) throws JSONException {
        AdsConfig config = new AdsConfig();
        JSONObject configs = json.optJSONObject("configs");
        if (configs != null) {
            config.configs = new HashMap<>();
            for (Iterator<String> keys = configs.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Values are stored as raw JSON values, with no conversion.
                config.configs.put(key, configs.get(key));
            }
        }
        JSONObject interval = json.optJSONObject("interval");
        if (interval != null) {
            config.interval = new IntervalConfig();
            config.interval.enabled = interval.optBoolean("enabled", true);
            // seconds stays null when absent, so "not set" is kept apart from 0.
            config.interval.seconds = interval.has("seconds") ? interval.getInt("seconds") : null;
        }
        JSONObject general = json.optJSONObject("general");
        if (general != null) {
            config.general = new AdsSettings();
            config.general.preloadBanner = general.optBoolean("preload_banner", false);
        }
        JSONObject units = json.optJSONObject("units");
        if (units != null) {
            config.units = new HashMap<>();
            for (Iterator<String> keys = units.keys(); keys.hasNext(); ) {
                String key = keys.next();
                JSONArray array = units.getJSONArray(key);
                List<UnitConfig> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    UnitConfig unit = new UnitConfig();
                    unit.network = item.optString("network", null);
                    // A missing network, unit_id or app_id stays null, and a unit is enabled
                    // unless it says otherwise.
                    unit.unitId = item.optString("unit_id", null);
                    unit.appId = item.optString("app_id", null);
                    unit.enabled = item.optBoolean("enabled", true);
                    list.add(unit);
                }
                // The list keeps the array's order.
                config.units.put(key, list);
            }
        }
        JSONObject placements = json.optJSONObject("placements");
        if (placements != null) {
            config.placements = new HashMap<>();
            for (Iterator<String> keys = placements.keys(); keys.hasNext(); ) {
                String key = keys.next();
                JSONObject item = placements.getJSONObject(key);
                PlacementConfig placement = new PlacementConfig();
                // Defaults: enabled true, direct_show false, delay 0, with unit and availability
                // null when absent.
                placement.enabled = item.optBoolean("enabled", true);
                placement.unitKey = item.optString("unit", null);
                placement.availabilityKey = item.optString("availability", null);
                placement.directShow = item.optBoolean("direct_show", false);
                placement.delaySeconds = item.optInt("delay", 0);
                // force_show is null when absent, which is distinct from false.
                placement.forceShow = item.has("force_show") ? item.getBoolean("force_show") : null;
                // The template is kept twice: as fallbackTemplate, which placementsToJson writes
                // back, and in a FallbackConfig made only when a template exists. With no
                // template, fallback is not assigned here.
                String template = item.optString("template", null);
                placement.fallbackTemplate = template;
                if (template != null) {
                    placement.fallback = new FallbackConfig();
                    placement.fallback.template = template;
                }
                config.placements.put(key, placement);
            }
        }
        return config;
    }

    /**
     * Each unit key becomes an array of unit objects in list order. JSONObject.put with a null
     * value removes the key, so a null network, unit_id or app_id is left out, and fromJson reads
     * it back as null.
     */
    public static JSONObject unitsToJson(Map<String, List<UnitConfig>> units) throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, List<UnitConfig>> entry : units.entrySet()) {
            JSONArray array = new JSONArray();
            for (UnitConfig unit : entry.getValue()) {
                array.put(new JSONObject().put("network", unit.network).put("unit_id", unit.unitId)
                        .put("app_id", unit.appId).put("enabled", unit.enabled));
            }
            json.put(entry.getKey(), array);
        }
        return json;
    }

    /**
     * The same null rule drops a null unit, availability, force_show or template. For example,
     * {"enabled": false, "delay": 3} reads as forceShow null with no fallback. It writes back as
     * enabled false, direct_show false and delay 3, with no force_show, so a reread still gives
     * null.
     */
    public static JSONObject placementsToJson(Map<String, PlacementConfig> placements) throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, PlacementConfig> entry : placements.entrySet()) {
            PlacementConfig placement = entry.getValue();
            json.put(entry.getKey(), new JSONObject().put("enabled", placement.enabled).put("unit", placement.unitKey)
                    .put("availability", placement.availabilityKey).put("direct_show", placement.directShow)
                    .put("delay", placement.delaySeconds).put("force_show", placement.forceShow)
                    .put("template", placement.fallbackTemplate));
        }
        return json;
    }
}
