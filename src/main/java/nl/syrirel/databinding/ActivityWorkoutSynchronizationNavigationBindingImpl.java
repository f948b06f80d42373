/*
 * Concrete binding for the workout synchronization navigation layout, which has no variables or
 * expressions. Its one dirty bit only records that a rebind was requested: invalidateAll sets it,
 * hasPendingBindings reports it and executeBindings clears it.
 */
package nl.syrirel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public final class ActivityWorkoutSynchronizationNavigationBindingImpl extends ActivityWorkoutSynchronizationNavigationBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps one view resource id to binding slot 1.
        sViewsWithIds.put(2131363129, 1);
    }

    public long mDirtyFlags;

    public ActivityWorkoutSynchronizationNavigationBindingImpl(Object bindingComponent, View root, FrameLayout container) {
        super(bindingComponent, root, container);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 stands for the whole layout, and requestRebind then schedules
                // executeBindings.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock makes hasPendingBindings report false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }

}
