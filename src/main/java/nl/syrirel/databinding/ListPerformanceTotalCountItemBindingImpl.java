/*
 * Applies the total-count row's two values. setVariable stores the count or label and sets its
 * dirty bit, and executeBindings later writes only the views whose bits are set. A full rebind
 * through invalidateAll sets bit 0x4, which both view updates match.
 */
package nl.syrirel.databinding;

import app.bindings.HighlightTextBindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public final class ListPerformanceTotalCountItemBindingImpl extends ListPerformanceTotalCountItemBinding {

  public ListPerformanceTotalCountItemBindingImpl(Object bindingComponent, View root,
      TextView labelView, TextView countView) {
    super(bindingComponent, root, labelView, countView);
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
    boolean variableSet = true;
    // Id 29 is the count and id 75 is the label. Any other id returns false and changes nothing.
    if (29 == variableId) {
      mCount = (Integer) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(29);
      super.requestRebind();
    }
    else if (75 == variableId) {
      mLabel = (String) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(75);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer count = mCount;
    java.lang.String label = mLabel;
    int countValue = 0;
    if ((dirtyFlags & 0x5L) != 0) {
        // safeUnbox turns a null count into 0.
        countValue = ViewDataBinding.safeUnbox(count);
    }
    // For example, after setVariable(75, label) the flags are 0x2. Since 0x2 & 0x6 is nonzero, the
    // label is written, while 0x2 & 0x5 is 0, so the count view is left alone.
    if ((dirtyFlags & 0x6L) != 0) {
      HighlightTextBindings.setHighlightedText(this.labelView, label);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      this.countView.setText(countValue);
    }
  }

  // dirty flags: 0x1 count, 0x2 label, 0x4 invalidateAll
  public long mDirtyFlags;
}
