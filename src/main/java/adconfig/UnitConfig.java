package adconfig;

/** One network unit of a unit list: network label (admob, mintegral, ...), its ids and whether it is used. */
public final class UnitConfig {
    public String network;
    public String unitId;
    public String appId;
    public boolean enabled;
}
