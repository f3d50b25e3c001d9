package androidx.recyclerview.widget;

/**
 * How a screen sets up the window: a draws behind the system bars (FLAG_LAYOUT_NO_LIMITS), b is
 * the status bar colour resource, c asks for a light status bar, d resizes for the soft keyboard.
 */
public final class g0_2 {
    public boolean a;
    public int b;
    public boolean c;
    public boolean d;
}
