/*
 * Concrete binding for dialog_app with no variables, so its whole state is a single dirty flag.
 * invalidateAll sets the flag and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view.
 */
package nl.syrirel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import nl.syrirel.app.generic.view.LoadingButton;

public final class DialogAppBindingImpl extends DialogAppBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Pairs eleven view resource ids with binding slots 2 through 12.
        sViewsWithIds.put(2131362559, 2);
        sViewsWithIds.put(2131362009, 3);
        sViewsWithIds.put(2131362560, 4);
        sViewsWithIds.put(2131362434, 5);
        sViewsWithIds.put(2131362083, 6);
        sViewsWithIds.put(2131362082, 7);
        sViewsWithIds.put(2131363009, 8);
        sViewsWithIds.put(2131362557, 9);
        sViewsWithIds.put(2131362677, 10);
        sViewsWithIds.put(2131362759, 11);
        sViewsWithIds.put(2131362081, 12);
    }

    /**
     * A nonzero value means a rebind is pending. It is read and written only under this object's
     * lock.
     */
    public long mDirtyFlags;

    public DialogAppBindingImpl(Object bindingComponent, View root, ImageButton closeButton,
            ImageView iconImage, TextView titleText, LoadingButton primaryButton,
            LoadingButton secondaryButton, TextView messageText) {
        // The six views are handed straight to the parent, with no view lookup done here.
        super(bindingComponent, root
            , closeButton
            , iconImage
            , titleText
            , primaryButton
            , secondaryButton
            , messageText
        );
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value; the class has no variable fields to
        // fill.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the framework that nothing observed changed, so no rebind follows.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroing ends the pending state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }

}
