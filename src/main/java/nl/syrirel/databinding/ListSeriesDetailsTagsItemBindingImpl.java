/*
 * Writes the tag string into the chip. setVariable stores it under id 35 and sets bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings rewrites the chip when either bit is set.
 */
package nl.syrirel.databinding;

import app.bindings.HighlightTextBindings;

import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.material.chip.Chip;

public final class ListSeriesDetailsTagsItemBindingImpl extends ListSeriesDetailsTagsItemBinding {

  public ListSeriesDetailsTagsItemBindingImpl(Object bindingComponent, View root, Chip chip) {
    super(bindingComponent, root, chip);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Replaces the flags rather than ORing into them. Because mask 0x3 covers both bits, a
        // full rebind still rewrites the chip.
        mDirtyFlags = 0x2L;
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
    if (35 == variableId) {
      mTag = (String) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(35);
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
      // The flags are cleared under the lock before mTag is read, so a tag set during this pass
      // sets a new bit for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String tag = mTag;
    if ((dirtyFlags & 0x3L) != 0) {
      HighlightTextBindings.setHighlightedText(this.chip, tag);
    }
  }

  // dirty flags: 0x1 tag, 0x2 invalidateAll
  public long mDirtyFlags;
}
