/*
 * Holds the shared drawing settings of a MaterialShapeDrawable: shape model, tints, alpha, scale,
 * padding, shadow values and paint style. A state starts either from a ShapeAppearanceModel with
 * other fields at their defaults or as a copy of another state, and newDrawable turns it into a
 * MaterialShapeDrawable.
 */
package app.shape;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.appearance.ShapeAppearance;

/** State for {@link MaterialShapeDrawable}. */
public class ShapeDrawableState extends Drawable.ConstantState {

    public ShapeAppearanceModel shapeModel;
    public ShapeAppearance shapeAppearance;
    public ColorStateList fillTintList = null;
    public ColorStateList strokeTintList = null;
    public ColorStateList rippleTintList = null;
    public ColorStateList shapeTintList = null;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    public float interpolation;
    public float scale = 1f;
    /**
     * Alpha on the 0–255 scale; 255 is fully opaque.
     */
    public int alpha = 255;
    public Rect padding = null;
    public float elevationScale = 1f;
    public float shadowOffsetX = 0;
    public float shadowOffsetY = 0;
    public float shadowRadius = 0;
    public int shadowColor = 0;
    public int shadowAlpha = 0;
    public int scaleMode = 0;
    public int tintAlpha = 0;

    public boolean useCompatShadow = false;

    public Paint.Style paintStyle = Paint.Style.FILL_AND_STROKE;

    /**
     * Copies every field; references such as shapeModel and the ColorStateLists are shared with
     * orig, while padding alone gets its own Rect, so editing one state's padding leaves the
     * other's alone.
     */
    public ShapeDrawableState(ShapeDrawableState orig) {
        shapeModel = orig.shapeModel;
        shapeAppearance = orig.shapeAppearance;
        interpolation = orig.interpolation;
        fillTintList = orig.fillTintList;
        strokeTintList = orig.strokeTintList;
        tintMode = orig.tintMode;
        shapeTintList = orig.shapeTintList;
        alpha = orig.alpha;
        scale = orig.scale;
        scaleMode = orig.scaleMode;
        shadowColor = orig.shadowColor;
        useCompatShadow = orig.useCompatShadow;
        elevationScale = orig.elevationScale;
        shadowOffsetX = orig.shadowOffsetX;
        shadowOffsetY = orig.shadowOffsetY;
        shadowRadius = orig.shadowRadius;
        shadowAlpha = orig.shadowAlpha;
        tintAlpha = orig.tintAlpha;
        rippleTintList = orig.rippleTintList;
        paintStyle = orig.paintStyle;
        // A null padding in orig leaves this one at its null initializer.
        if (orig.padding != null) {
            padding = new Rect(orig.padding);
        }
    }

    /**
     * All other fields keep their initializers, e.g. scale 1, alpha 255, tint mode SRC_IN and
     * style FILL_AND_STROKE.
     */
    public ShapeDrawableState(ShapeAppearanceModel shapeAppearanceModel) {
        this.shapeModel = shapeAppearanceModel;
        this.shapeAppearance = null;
    }

    @Override
    public int getChangingConfigurations() {
        // Returning 0 reports that no configuration change affects drawables made from this state.
        return 0;
    }

    @Override
    public Drawable newDrawable() {
        // The new drawable's needsRebuild flag is set before it is returned.
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(this);
        materialShapeDrawable.needsRebuild = true;
        return materialShapeDrawable;
    }

}
