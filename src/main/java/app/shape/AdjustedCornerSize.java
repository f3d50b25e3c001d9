/*
 * Corner size that adds a signed offset to another CornerSize and clamps the sum at zero; nested
 * adjustments are flattened when built.
 */
package app.shape;

import android.graphics.RectF;

import java.util.Arrays;

/** Creates a new {@link CornerSize} by adjusting {@link #wrapped} by a relative {@link #offset}. */
public final class AdjustedCornerSize implements CornerSize {
  public final CornerSize wrapped;
  public final float offset;

  /**
   * Flattening sums the offsets: new AdjustedCornerSize(2, new AdjustedCornerSize(3, base)) stores
   * offset 5 and wraps base directly, so equals matches it against new AdjustedCornerSize(5,
   * base).
   */
  public AdjustedCornerSize(float offset, CornerSize wrapped) {
    // Let AdjustedCornerSize(AdjustedCornerSize(AbsoluteCornerSize)) be
    // AdjustedCornerSize(AbsoluteCornerSize)
    while (wrapped instanceof AdjustedCornerSize) {
      offset += ((AdjustedCornerSize) wrapped).offset;
      wrapped = ((AdjustedCornerSize) wrapped).wrapped;
    }
    this.wrapped = wrapped;
    this.offset = offset;
  }

  @Override
  public float getCornerSize(RectF bounds) {
    // Example: a wrapped size of 4 with offset -6 gives max(0, -2) = 0, so a corner is never
    // negative.
    return Math.max(0 /* minimum */, wrapped.getCornerSize(bounds) + offset /* adjusted size */);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AdjustedCornerSize)) {
      return false;
    }
    AdjustedCornerSize that = (AdjustedCornerSize) o;
    return wrapped.equals(that.wrapped) && offset == that.offset;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {wrapped, offset});
  }
}
