/*
 * Gathers the layout's views into a 19-slot array through the id-to-index table, then tracks a
 * single dirty bit, because no variables or observable fields are bound. invalidateAll sets the
 * bit and schedules a rebind, executeBindings clears it, and hasPendingBindings reports whether it
 * is set. Each read or write of mDirtyFlags happens under the instance lock, so a set and a clear
 * on different threads cannot interleave.
 */
package nl.syrirel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ActivityBackToUsPromotionBindingImpl extends ActivityBackToUsPromotionBinding {

    // view ids mapped to their binding indices
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361954, 1);
        sViewsWithIds.put(2131362381, 2);
        sViewsWithIds.put(2131361949, 3);
        sViewsWithIds.put(2131362390, 4);
        sViewsWithIds.put(2131362389, 5);
        sViewsWithIds.put(2131362422, 6);
        sViewsWithIds.put(2131362460, 7);
        sViewsWithIds.put(2131362461, 8);
        sViewsWithIds.put(2131362462, 9);
        sViewsWithIds.put(2131362463, 10);
        sViewsWithIds.put(2131362145, 11);
        sViewsWithIds.put(2131362699, 12);
        sViewsWithIds.put(2131362130, 13);
        sViewsWithIds.put(2131362056, 14);
        sViewsWithIds.put(2131362981, 15);
        sViewsWithIds.put(2131361807, 16);
        sViewsWithIds.put(2131361808, 17);
        sViewsWithIds.put(2131362722, 18);
    }

    public ActivityBackToUsPromotionBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Sizing is 19 slots: index 0 holds the root and indices 1 through 18 come from
        // sViewsWithIds, so the count has to grow with any new table entry.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private ActivityBackToUsPromotionBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view after its layout tag is cleared, so the library can
        // later find the binding from the view.
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting value of mDirtyFlags is
        // replaced by 0x1 here and the first rebind is scheduled.
        invalidateAll();
    }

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
            // Nothing is applied because there are no variables. Resetting to 0 is what makes
            // hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
