/*
 * Concrete binding with nothing to bind. A lock-guarded dirty flag answers the framework's
 * pending-rebind checks, and a static table maps a single view id to index 1.
 */
package nl.syrirel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public final class FragmentPerformanceNavigationBindingImpl extends FragmentPerformanceNavigationBinding {
    @Nullable
    public static final SparseIntArray viewIdToIndex;
    /**
     * 0 when clean; 1 after invalidateAll until executeBindings clears it.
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
        // True only between invalidateAll and the next executeBindings.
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

    public FragmentPerformanceNavigationBindingImpl(Object bindingComponent, View root, FrameLayout container) {
        super(bindingComponent, root, container);
    }

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(2131362744, 1);
    }
}
