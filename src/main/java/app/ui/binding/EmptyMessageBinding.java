/*
 * Data-binding class for a layout with a root LinearLayoutCompat and one text view. With no bound
 * variables, its whole binding cycle is one dirty flag: the constructor sets it, executeBindings
 * clears it, and hasPendingBindings reports whether it is still set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.evvemex.ai.swap.magic.photo.edit.R;
import databinding.ViewDataBinding;

public final class EmptyMessageBinding extends TextBindingBase {
  /**
   * Maps the text view's id to slot 1 of the mapped views; slot 0 is the root.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  /**
   * Starts with all bits set and is narrowed to 1 in the constructor.
   */
  public long mDirtyFlags = -1L;

  static {
    VIEW_IDS.put(R.id.text_empty_message, 1);
  }

  public EmptyMessageBinding(@NonNull View rootView) {
    // Two slots are requested: the root plus the one mapped id.
    this(rootView, ViewDataBinding.mapBindings(rootView, 2, VIEW_IDS));
  }

  // Receives the views mapped from the root once, before the super constructor runs.
  private EmptyMessageBinding(@NonNull View rootView, Object[] bindings) {
    super(rootView, (AppCompatTextView)bindings[1]);
    ((LinearLayoutCompat)bindings[0]).setTag(null);
    // Stores this binding on the root under the dataBinding tag key.
    rootView.setTag(R.id.dataBinding, this);
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules the first executeBindings, which clears the flag set just above.
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0x0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
