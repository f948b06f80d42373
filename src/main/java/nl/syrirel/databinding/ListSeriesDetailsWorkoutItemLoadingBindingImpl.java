/*
 * Supplies the placeholder binding's required ViewDataBinding methods with nothing to bind: flags
 * are kept, but no view is ever written.
 */
package nl.syrirel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

public final class ListSeriesDetailsWorkoutItemLoadingBindingImpl extends ListSeriesDetailsWorkoutItemLoadingBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362393, 1);
        sViewsWithIds.put(2131362435, 2);
        sViewsWithIds.put(2131363011, 3);
        sViewsWithIds.put(2131362199, 4);
        sViewsWithIds.put(2131362769, 5);
    }

    /**
     * The constructor does not map views, set the root tag or call invalidateAll. mDirtyFlags
     * therefore starts at 0, and hasPendingBindings reports false until invalidateAll sets 0x1.
     */
    public ListSeriesDetailsWorkoutItemLoadingBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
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
        // Returns true for every id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // A pass only clears the single flag that invalidateAll sets.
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
