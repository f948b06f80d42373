/*
 * Concrete binding for dialog_custom_alert that has no variables, so rebinding changes no view. A
 * single dirty flag, guarded by the object's lock, is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings.
 */
package nl.syrirel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

public final class DialogCustomAlertBindingImpl extends DialogCustomAlertBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Seven view resource ids mapped to binding slots 1 through 7.
        sViewsWithIds.put(2131362113, 1);
        sViewsWithIds.put(2131363009, 2);
        sViewsWithIds.put(2131362560, 3);
        sViewsWithIds.put(2131362557, 4);
        sViewsWithIds.put(2131362011, 5);
        sViewsWithIds.put(2131362677, 6);
        sViewsWithIds.put(2131362759, 7);
    }

    public long mDirtyFlags;

    public DialogCustomAlertBindingImpl(Object bindingComponent, View root, TextView titleText,
            ScrollView contentScroll, Button negativeButton, Button positiveButton, TextView messageText) {
        super(bindingComponent, root
            , titleText
            , contentScroll
            , negativeButton
            , positiveButton
            , messageText
        );
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 covers the whole layout, and requestRebind below schedules
                // executeBindings to clear it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id but keeps no value, since the class declares no variable
        // fields.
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
            // Clearing under the lock keeps this reset from racing with a concurrent
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }

}
