/*
 * Concrete binding for the filter view layout; with nothing bound, its dirty-flag cycle only
 * tracks whether a pass is due. invalidateAll sets bit 0x1 and schedules a rebind, and
 * hasPendingBindings reads that bit under the lock. executeBindings clears the bit.
 */
package nl.syrirel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

public final class LayoutFilterViewBindingImpl extends LayoutFilterViewBinding {

    // view ids mapped to their binding indices
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Three id entries, mapped to binding indices 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362186, 1);
        sViewsWithIds.put(2131363009, 2);
        sViewsWithIds.put(2131362384, 3);
    }

    public LayoutFilterViewBindingImpl(Object bindingComponent, View root, View divider, GridLayout filterGrid,
            TextView filterTitle) {
        super(bindingComponent, root, divider, filterGrid, filterTitle);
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
            // Any non-zero flag means a pass is still due.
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
            // Cleared without any view updates, because the layout has no expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
