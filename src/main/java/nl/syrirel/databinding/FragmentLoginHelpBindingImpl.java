/*
 * Concrete binding with no variables and no observed fields. It keeps one dirty flag for the
 * framework's pending-rebind checks, plus a static table mapping seven view ids to indexes 1
 * through 7.
 */
package nl.syrirel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

public final class FragmentLoginHelpBindingImpl extends FragmentLoginHelpBinding {
    @Nullable
    public static final SparseIntArray viewIdToIndex;
    /**
     * Set to 1 by invalidateAll and reset to 0 by executeBindings, both under this object's lock.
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
        // True only between an invalidateAll and the next executeBindings.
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

    /**
     * Passes localFieldCount through to the abstract base unchanged.
     */
    public FragmentLoginHelpBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(2131362509, 1);
        viewIdToIndex.put(2131362513, 2);
        viewIdToIndex.put(2131362514, 3);
        viewIdToIndex.put(2131362510, 4);
        viewIdToIndex.put(2131362511, 5);
        viewIdToIndex.put(2131362512, 6);
        viewIdToIndex.put(2131362508, 7);
    }
}
