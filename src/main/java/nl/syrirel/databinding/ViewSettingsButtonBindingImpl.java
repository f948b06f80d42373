/*
 * Concrete settings row binding whose layout has no expressions, so its update cycle tracks only
 * one pending flag. invalidateAll sets the flag and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reads it. The constructor forwards views that are already resolved to the
 * parent, in the parent's argument order.
 */
package nl.syrirel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import nl.syrirel.R;

public final class ViewSettingsButtonBindingImpl extends ViewSettingsButtonBinding {

    /**
     * Maps the button, icon and label ids to binding indexes 1, 2 and 3.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_settings_button_settings, 1);
        sViewsWithIds.put(R.id.settings_row_icon, 2);
        sViewsWithIds.put(R.id.settings_row_label, 3);
    }
    /**
     * Set to 1 by invalidateAll and back to 0 by executeBindings; always accessed under the
     * instance lock.
     */
    public long mDirtyFlags;

    public ViewSettingsButtonBindingImpl(View root, Button settingsButton, ImageView icon, TextView label,
            Object bindingComponent) {
        super(root, settingsButton, icon, label, bindingComponent);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that executeBindings and invalidateAll use, so it
        // sees their latest write.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
