/*
 * Concrete binding for a toggle-button layout that has no bound expressions, so its dirty-flag
 * cycle only marks and clears state. invalidateAll sets a single bit and asks for a rebind, and
 * hasPendingBindings reports whether that bit is still set. executeBindings clears the bit without
 * touching any view.
 */
package nl.syrirel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

public final class LayoutAppToggleButtonBindingImpl extends LayoutAppToggleButtonBinding {

    // view ids mapped to their binding indices
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Three entries, keyed by id, with binding indices 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362434, 1);
        sViewsWithIds.put(2131363009, 2);
        sViewsWithIds.put(2131362956, 3);
    }

    public LayoutAppToggleButtonBindingImpl(Object bindingComponent, View root, LinearLayout toggleButtonContainer,
            ImageView itemIcon, TextView itemContent, TextView itemSubtitle) {
        super(bindingComponent, root, toggleButtonContainer, itemIcon, itemContent, itemSubtitle);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class ever sets, and it is assigned rather than ORed.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock the writers use, so a concurrent invalidateAll
            // is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With nothing to push to the views, the pass just clears the flag, and
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
