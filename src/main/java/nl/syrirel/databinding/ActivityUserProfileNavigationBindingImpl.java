/*
 * Concrete profile navigation binding that holds no variables and binds nothing; it only records
 * whether a bind pass is pending. Its constructor passes the frame layout straight to the base
 * class.
 */
package nl.syrirel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public final class ActivityUserProfileNavigationBindingImpl extends ActivityUserProfileNavigationBinding {

    // Maps view ids to their index in the bindings array
    @Nullable
    public static final SparseIntArray viewIdToIndex;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        // Maps one view id to slot 1.
        sparseIntArray.put(2131362770, 1);
    }

    /**
     * Stays 0 after construction, so hasPendingBindings returns false until invalidateAll sets it
     * to 1.
     */
    public long dirtyFlags;

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Accepts any id, with no effect.
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public ActivityUserProfileNavigationBindingImpl(Object obj, View view, FrameLayout frameLayout) {
        super(obj, view, frameLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind pass.
            this.dirtyFlags = 0;
        }
    }
}
