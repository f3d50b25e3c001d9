package app.ui;

/**
 * How a screen sets up the window: layoutNoLimits draws behind the system bars (FLAG_LAYOUT_NO_LIMITS),
 * statusBarColor is the status bar colour resource, lightStatusBar asks for a light status bar, adjustResize
 * resizes for the soft keyboard.
 */
public final class WindowStyle {
    public boolean layoutNoLimits;
    public int statusBarColor;
    public boolean lightStatusBar;
    public boolean adjustResize;
}
