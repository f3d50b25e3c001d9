/*
 * Corner size that stays fixed whatever the shape's bounds; equality and hashing go by the float
 * size alone.
 */
package app.shape;

import android.graphics.RectF;

import java.util.Arrays;

/** A {@link CornerSize} that specifies an absolute size. */
public final class AbsoluteCornerSize implements CornerSize {
  public final float size;

  public AbsoluteCornerSize(float size) {
    this.size = size;
  }

  /**
   * bounds is ignored, so a size of 4 gives 4 for a 10×10 or a 500×500 rect.
   */
  @Override
  public float getCornerSize(RectF bounds) {
    return size;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AbsoluteCornerSize)) {
      return false;
    }
    AbsoluteCornerSize that = (AbsoluteCornerSize) o;
    return size == that.size;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {size});
  }
}
