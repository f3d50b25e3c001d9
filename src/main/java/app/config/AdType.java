package app.config;

/** Which full-screen ad the splash shows: an app-open ad or an interstitial. */
public enum AdType {
    OPEN,
    INTERSTITIAL
}
