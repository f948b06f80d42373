/*
 * Binds one string, the title, into a single text view through HighlightTextBindings. setVariable
 * stores the title and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings, run after
 * requestRebind, takes and clears the flags under the lock and pushes the title when either bit is
 * set.
 */
package nl.syrirel.databinding;

import app.bindings.HighlightTextBindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

public final class ListAwardCategoryTitleItemBindingImpl extends ListAwardCategoryTitleItemBinding {

    /**
     * Pending-change bits: 0x1 after a new title, 0x2 after invalidateAll. Every read and write of
     * this field happens while holding the lock on this binding.
     */
    public long mDirtyFlags;

    public ListAwardCategoryTitleItemBindingImpl(Object component, View view, TextView titleView) {
        super(component, view, titleView);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        // Mask 0x3 covers both bits, so a full invalidate (flags 0x2) rebinds the title just as
        // setVariable (flags 0x1) does; a null title is passed on as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            HighlightTextBindings.setHighlightedText(this.titleView, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 71 is handled; any other id leaves the state untouched and returns false.
        if (71 == variableId) {
            this.title = (String)variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(71);
            super.requestRebind();
        }
        else { variableSet = false; }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
