/*
 * Concrete binding with no variables and no observed fields. invalidateAll sets a single dirty bit
 * and executeBindings clears it, and executeBindings has no views to update. The static table maps
 * one fixed key to view index 1.
 */
package nl.syrirel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public final class FragmentHomeNavigationBindingImpl extends FragmentHomeNavigationBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362414, 1);
    }

    public FragmentHomeNavigationBindingImpl(Object bindingComponent, View root, FrameLayout container) {
        super(bindingComponent, root, container);
    }

    /**
     * Replaces the flags with bit 0x1 before scheduling, so hasPendingBindings returns true until
     * the next executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * Stores nothing and returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the lock, keeping it in step with the locked write in invalidateAll.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
