/*
 * Concrete web view binding whose only state is a dirty flag: invalidateAll sets it and schedules
 * a rebind, executeBindings clears it, and hasPendingBindings reads it, all under the instance
 * lock.
 */
package nl.syrirel.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public final class ActivityWebViewBindingImpl extends ActivityWebViewBinding {

    /**
     * Only the container is passed up.
     */
    public ActivityWebViewBindingImpl(Object obj, View root, FrameLayout container) {
        super(obj, root, container);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so executing bindings just clears the pending mark.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Written before requestRebind so the pending state is visible immediately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Non-zero while a rebind is pending.
    public long mDirtyFlags;
}
