/*
 * Concrete binding for a layout that has no bound variables and no observed fields. It keeps one
 * dirty bit: invalidateAll sets it and schedules a rebind, and executeBindings clears it.
 * hasPendingBindings reports true while the bit is set. The static table pairs five fixed keys
 * with indexes 1 to 5, and the constructor hands its views straight to the superclass.
 */
package nl.syrirel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

public final class FragmentFindExerciseBindingImpl extends FragmentFindExerciseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362342, 1);
        sViewsWithIds.put(2131362346, 2);
        sViewsWithIds.put(2131362343, 3);
        sViewsWithIds.put(2131362344, 4);
        sViewsWithIds.put(2131362345, 5);
    }

    public FragmentFindExerciseBindingImpl(View root, ImageView imageView, TextView firstTextView,
            TextView secondTextView, Object bindingComponent) {
        super(root, imageView, firstTextView, secondTextView, bindingComponent);
    }

    /**
     * Assigns the single bit instead of OR-ing it, which drops any earlier bits, then asks the
     * framework to schedule a rebind.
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
     * Returns true for every id without storing the value.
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
     * There are no views to update, so a rebind only clears the dirty bits under the same lock
     * that invalidateAll uses.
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
