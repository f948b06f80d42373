/*
 * Pushes a workout body item and a highlighted flag into a row's two text views. setVariable
 * stores the value, sets its dirty bit and asks for a rebind. executeBindings later takes and
 * clears the bits and updates only the views whose inputs changed. invalidateAll marks a full
 * rebind, which refreshes every view.
 */
package nl.syrirel.databinding;

import app.bindings.HighlightTextBindings;
import app.bindings.VisibilityBindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import nl.syrirel.R;

import workout.detail.WorkoutBody;

public final class ListJaldaNiaDetailsOverviewItemBindingImpl extends ListJaldaNiaDetailsOverviewItemBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider, 3);
  }

  // Dirty bits: 0x1 item, 0x2 highlighted, 0x4 full rebind.
  public long mDirtyFlags;

  public ListJaldaNiaDetailsOverviewItemBindingImpl(Object bindingComponent, View root, TextView title, TextView subtitle) {
    super(bindingComponent, root, title, subtitle);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    // Variable ids of the generated BR class: 34 item, 26 highlighted.
    if (34 == variableId) {
      this.mItem = (WorkoutBody.MainBody) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(34);
      super.requestRebind();
    }
    else {
      if (26 != variableId) {
        return false;
      }
      this.mHighlighted = (Boolean) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(26);
      super.requestRebind();
    }
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // The flags are read and zeroed in one locked step. A setVariable that arrives during the bind
    // therefore sets new bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WorkoutBody.MainBody item = mItem;
    Boolean highlighted = mHighlighted;
    String itemTitle;
    String itemWorkoutOverview;

    // Mask 0x5 means the item bit or the full-rebind bit. For example, after only setVariable(34,
    // item) the flags are 0x1, and 0x1 & 0x5 is non-zero, so both texts are read. A null item
    // gives null texts.
    if ((dirtyFlags & 0x5L) != 0 && item != null) {
      itemTitle = item.getTitle();
      itemWorkoutOverview = item.getWorkoutOverview();
    } else {
      itemTitle = null;
      itemWorkoutOverview = null;
    }

    if ((dirtyFlags & 0x5L) != 0) {
      HighlightTextBindings.setHighlightedText(this.title, itemTitle);
      HighlightTextBindings.setHighlightedText(this.subtitle, itemWorkoutOverview);
    }
    // Mask 0x6 means the highlighted bit or the full-rebind bit. With flags 0x1 the result is
    // zero, so the subtitle's visibility is left alone when only the item changed.
    if ((dirtyFlags & 0x6L) != 0) {
      VisibilityBindings.setShow(this.subtitle, highlighted, 4);
    }
  }
}
