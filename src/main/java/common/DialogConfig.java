package common;

/**
 * How a sheet dialog's window is set up.
 */
public final class DialogConfig {
    public DialogPosition position;
    public boolean matchWidth;
    public boolean matchHeight;
    public boolean cancelOnTouchOutside;
    public boolean cancelable;
}
