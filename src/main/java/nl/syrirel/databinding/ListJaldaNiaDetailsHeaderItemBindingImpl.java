/*
 * Fills in the header binding, which has no variables. The three view ids are mapped to slots, and
 * a rebind only clears the dirty state, because nothing in this layout depends on data.
 */
package nl.syrirel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;

import nl.syrirel.R;

public final class ListJaldaNiaDetailsHeaderItemBindingImpl extends ListJaldaNiaDetailsHeaderItemBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.workoutDetailImage, 1);
    sViewsWithIds.put(R.id.headerGradientTop, 2);
    sViewsWithIds.put(R.id.headerGradientBottom, 3);
  }

  /**
   * Stays zero until invalidateAll sets bit 0x1. executeBindings resets it, and hasPendingBindings
   * reports whether it is non-zero.
   */
  public long mDirtyFlags;

  public ListJaldaNiaDetailsHeaderItemBindingImpl(Object bindingComponent, View root, ShapeableImageView image) {
    super(bindingComponent, root, image);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
      // Stores nothing and returns true for every id, so any variable a caller passes is reported
      // as accepted.
      return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
