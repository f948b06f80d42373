/*
 * Concrete binding for the filter button layout, which has no data expressions. invalidateAll sets
 * bit 0x1 and requests a rebind, and hasPendingBindings reports any set bit. executeBindings
 * clears the flag without touching the views.
 */
package nl.syrirel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

public final class LayoutFilterButtonBindingImpl extends LayoutFilterButtonBinding {

    // view ids mapped to their binding indices
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // One id entry, placed at binding index 1.
        sViewsWithIds.put(2131363009, 1);
    }

    public LayoutFilterButtonBindingImpl(Object bindingComponent, View root, LinearLayout buttonContainer,
            TextView buttonLabel) {
        super(bindingComponent, root, buttonContainer, buttonLabel);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because this class uses a single bit.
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
            // There are no views to update, so the pass ends once the flag is zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
