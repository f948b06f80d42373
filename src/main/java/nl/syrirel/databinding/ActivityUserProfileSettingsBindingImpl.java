/*
 * Binds the user profile settings screen's views to a Data Binding object that holds no variables,
 * so its binding work reduces to tracking one dirty flag. invalidateAll sets the flag and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reads it; mDirtyFlags is
 * the state these three share, always touched under the instance lock.
 */
package nl.syrirel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import nl.syrirel.app.generic.view.settingsbutton.SettingsButton;

public final class ActivityUserProfileSettingsBindingImpl extends ActivityUserProfileSettingsBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps nine view keys to slot indexes 2 through 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362783, 2);
        sViewsWithIds.put(2131362014, 3);
        sViewsWithIds.put(2131363020, 4);
        sViewsWithIds.put(2131363021, 5);
        sViewsWithIds.put(2131362753, 6);
        sViewsWithIds.put(2131362782, 7);
        sViewsWithIds.put(2131362013, 8);
        sViewsWithIds.put(2131362380, 9);
        sViewsWithIds.put(2131361930, 10);
    }

    public ActivityUserProfileSettingsBindingImpl(Object obj, View root, TextView textView,
            SettingsButton firstButton, SettingsButton secondButton, SettingsButton thirdButton,
            Toolbar toolbar) {
        super(obj, root, textView, firstButton, secondButton, thirdButton, toolbar);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No variables or observed fields exist here, so a rebind only has to clear the
            // pending mark.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flag is written before requestRebind, so hasPendingBindings already reports
                // true while the rebind is queued.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as accepted without storing a value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    // Non-zero while a rebind is pending.
    public long mDirtyFlags;
}
