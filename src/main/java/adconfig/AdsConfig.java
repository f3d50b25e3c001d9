package adconfig;

import java.util.List;
import java.util.Map;

/**
 * The ads config: placements (what a screen asks for) point by unit key at a list of network units,
 * tried in order. It comes from the asset ads_config.json until remote config answers.
 */
public final class AdsConfig {
    public Map<String, Object> configs;
    public Map<String, List<UnitConfig>> units;
    public Map<String, PlacementConfig> placements;
    public IntervalConfig interval;
    public AdsSettings general;
}
