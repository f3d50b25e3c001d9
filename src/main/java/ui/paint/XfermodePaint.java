/*
 * A Paint whose mode constructor turns on anti-aliasing and a Porter-Duff transfer mode. Alpha is
 * clamped to 0..255 before it is applied, and setTextLocales ignores its argument.
 */
package ui.paint;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import misc.ViewConstants;

public final class XfermodePaint extends Paint {
    public XfermodePaint(PorterDuff.Mode mode) {
        super(Paint.ANTI_ALIAS_FLAG);
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public final void setAlpha(int a) {
        // Below API 30 the clamped alpha is written into the color's top byte.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Example: a = 300 clamps to 255, so the color 0x80FF0000 becomes 0xFFFF0000 with its
            // RGB bits kept.
            int color = getColor();
            PointF point = ViewConstants.sharedPoint;
            setColor(
                    ((Math.max(0, Math.min(255, a))) << 24)
                            | (color & 0x00FFFFFF));
        }
        else {
            PointF point = ViewConstants.sharedPoint;
            super.setAlpha(Math.max(0, Math.min(255, a)));
        }
    }

    @Override
    public final void setTextLocales(LocaleList locales) {}

    public XfermodePaint() {}

    public XfermodePaint(int flags) {
        super(flags);
    }
}
