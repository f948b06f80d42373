/*
 * Binding for a layout with no bound values. executeBindings only clears the dirty flag,
 * invalidateAll sets it to 1 and requests a rebind, and the constructor receives the root layout
 * already resolved.
 */
package nl.syrirel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ListBookableLessonItemBindingImpl extends ListBookableLessonItemBinding {

    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    public long mDirtyFlags;

    static {
        viewIndexes.put(2131362070, 1);
        viewIndexes.put(2131362074, 2);
        viewIndexes.put(2131362071, 3);
    }

    public ListBookableLessonItemBindingImpl(Object component, View view, ConstraintLayout rootLayout) {
        super(component, view, rootLayout);
    }

    @Override
    public void executeBindings() {
        // No view depends on a value, so a pass only resets the flag, after which
        // hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
