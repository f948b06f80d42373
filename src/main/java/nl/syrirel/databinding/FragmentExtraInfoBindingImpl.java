/*
 * Writes the subtitle into infoText through HighlightTextBindings after setSubtitle or
 * invalidateAll has marked the binding dirty. Both only set a bit and request a rebind;
 * executeBindings clears the bits and does the write. No observable fields are registered, so
 * onFieldChange never requests a rebind.
 */
package nl.syrirel.databinding;

import app.bindings.HighlightTextBindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import nl.syrirel.app.generic.view.MemorySafeEpoxyRecyclerView;

public final class FragmentExtraInfoBindingImpl extends FragmentExtraInfoBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  
  static {
    // Maps two resource ids to binding slots 2 and 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362781, 2);
    sViewsWithIds.put(2131362950, 3);
  }

  // dirty bits: 0x1 subtitle, 0x2 invalidate all
  public long mDirtyFlags;

  public FragmentExtraInfoBindingImpl(Object bindingComponent, View root, TextView infoText, MemorySafeEpoxyRecyclerView infoList) {
    super(bindingComponent, root, infoText, infoList);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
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

  /**
   * Only id 71, the one setSubtitle reports, is accepted; other ids return false.
   */
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (71 == variableId) {
      setSubtitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setSubtitle(@Nullable String Subtitle) {
    this.mSubtitle = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(71);
    super.requestRebind();
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Flags are taken and cleared together, so a subtitle set during the pass is bound in the next
    // one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String subtitle = mSubtitle;

    // 0x3 matches either bit, so any pass after a set or an invalidate rewrites the text, even
    // when the subtitle is null.
    if ((dirtyFlags & 0x3L) != 0) {
      HighlightTextBindings.setHighlightedText(this.infoText, subtitle);
    }
  }
}
