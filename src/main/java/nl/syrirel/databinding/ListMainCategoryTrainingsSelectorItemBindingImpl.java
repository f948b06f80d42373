/*
 * Binds the main-category trainings selector row, whose only view is a TabLayout handed to the
 * base class. It holds no layout variables, so its binding cycle only sets and clears a single
 * dirty bit.
 */
package nl.syrirel.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

import nl.syrirel.R;

public final class ListMainCategoryTrainingsSelectorItemBindingImpl extends ListMainCategoryTrainingsSelectorItemBinding {

    /**
     * Maps the selector view's id to index 1. The static block fills the table once, when the
     * class loads.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        android.util.SparseIntArray inst_sViewsWithIds = new android.util.SparseIntArray();
        inst_sViewsWithIds.put(R.id.selector, 1);
        sViewsWithIds = inst_sViewsWithIds;
    }

    public ListMainCategoryTrainingsSelectorItemBindingImpl(Object bindingComponent, View root, TabLayout selector) {
        super(bindingComponent, root, selector);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class uses. Setting it makes hasPendingBindings report
                // true until executeBindings runs.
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
        // No view reads a variable here, so a rebind only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags;
}
