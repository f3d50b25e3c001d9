package app.prerequisite;

import android.view.View;

/**
 * A small holder used in two places: a result state (its code and message, see app.result.ErrorHolder) and a card's
 * shadow state (the card view and its background, see app.shape.MediaHelper).
 */
public final class LruPool {
    public final int size;
    public Object code;
    public Object message;
    public Object cardView;
    public Object background;

    public LruPool(int size) {
        this.size = size;
    }

    /** Keeps room for the card's shadow by padding the card view. */
    public final void setShadowPadding(int left, int top, int right, int bottom) {
        ((View) cardView).setPadding(left, top, right, bottom);
    }
}
