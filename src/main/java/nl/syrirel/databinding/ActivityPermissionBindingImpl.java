/*
 * Concrete permission binding that holds no variables and binds nothing; it only tracks whether a
 * bind pass is pending.
 */
package nl.syrirel.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import nl.syrirel.app.generic.view.FullScreenView;

public final class ActivityPermissionBindingImpl extends ActivityPermissionBinding {

    /**
     * Starts at 0 because the constructor never sets it, so hasPendingBindings returns false until
     * invalidateAll sets it to 1.
     */
    public long dirtyFlags;

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Every id is accepted, with no effect.
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public ActivityPermissionBindingImpl(Object obj, View view, FullScreenView fullScreenView) {
        super(obj, view, fullScreenView);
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
