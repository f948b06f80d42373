/*
 * Fills in the ViewDataBinding methods for the button binding with nothing to bind: the button
 * arrives through the constructor, and no variable or view is written.
 */
package nl.syrirel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

public final class ViewButtonBindingImpl extends ViewButtonBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362984, 1);
        sViewsWithIds.put(2131362002, 2);
        sViewsWithIds.put(2131362986, 3);
    }

    /**
     * No views are mapped here and invalidateAll is not called, so mDirtyFlags starts at 0 and
     * hasPendingBindings is false until invalidateAll sets 0x1.
     */
    public ViewButtonBindingImpl(Object bindingComponent, View root, Button button) {
        super(bindingComponent, root, button);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id returns true, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // The pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
