/*
 * Concrete binding for a layout that binds no variables and observes no fields. Its only runtime
 * state is one dirty flag, which tells the data-binding framework whether a rebind is pending. A
 * static table maps sixteen view ids to indexes 1 through 16.
 */
package nl.syrirel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FragmentLoginBindingImpl extends FragmentLoginBinding {
    @Nullable
    public static final SparseIntArray viewIdToIndex;
    /**
     * Nonzero means a rebind is pending; every method here reads or writes it only while holding
     * this object's monitor.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object bindingComponent, int propertyId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    public FragmentLoginBindingImpl(Object bindingComponent, View root, ConstraintLayout layout) {
        super(bindingComponent, root, layout);
    }

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(2131362008, 1);
        viewIdToIndex.put(2131362120, 2);
        viewIdToIndex.put(2131362504, 3);
        viewIdToIndex.put(2131362847, 4);
        viewIdToIndex.put(2131363009, 5);
        viewIdToIndex.put(2131362689, 6);
        viewIdToIndex.put(2131362801, 7);
        viewIdToIndex.put(2131362227, 8);
        viewIdToIndex.put(2131362982, 9);
        viewIdToIndex.put(2131362983, 10);
        viewIdToIndex.put(2131362766, 11);
        viewIdToIndex.put(2131362373, 12);
        viewIdToIndex.put(2131362556, 13);
        viewIdToIndex.put(2131362555, 14);
        viewIdToIndex.put(2131362762, 15);
        viewIdToIndex.put(2131362761, 16);
    }
}
