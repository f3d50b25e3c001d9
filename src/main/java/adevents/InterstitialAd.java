package adevents;

/** A loaded interstitial kept in an AdCacheHolder. */
public interface InterstitialAd {
}
