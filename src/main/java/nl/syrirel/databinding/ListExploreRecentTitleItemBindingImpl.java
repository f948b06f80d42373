/*
 * Pushes the bindable title string into titleView through HighlightTextBindings; bit 0x1 marks a
 * new title and 0x2 a full pass.
 */
package nl.syrirel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.bindings.HighlightTextBindings;

public final class ListExploreRecentTitleItemBindingImpl extends ListExploreRecentTitleItemBinding  {

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and cleared together under the lock, so a title set mid-pass keeps its
        // bit, and its own requestRebind schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        // Mask 0x3 covers both bits, so a full pass also rebinds the title, even a null one.
        if ((dirtyFlags & 0x3L) != 0) {
            HighlightTextBindings.setHighlightedText(this.titleView, title);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    public ListExploreRecentTitleItemBindingImpl(Object bindingComponent, View root, TextView titleView) {
        super(bindingComponent, root, titleView);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 71 is the only accepted variable; any other id returns false and changes nothing.
        if (71 == variableId) {
            this.mTitle = (java.lang.String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(71);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
