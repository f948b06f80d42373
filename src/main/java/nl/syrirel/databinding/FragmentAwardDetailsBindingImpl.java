/*
 * Concrete binding for fragment_award_details with no variables. One dirty flag marks a requested
 * rebind: invalidateAll sets it, hasPendingBindings reports it, and executeBindings clears it
 * without changing any view.
 */
package nl.syrirel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

public final class FragmentAwardDetailsBindingImpl extends FragmentAwardDetailsBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Three view resource ids mapped to binding slots 1 through 3.
        sViewsWithIds.put(2131362434, 1);
        sViewsWithIds.put(2131363009, 2);
        sViewsWithIds.put(2131362159, 3);
    }

    public long mDirtyFlags;

    public FragmentAwardDetailsBindingImpl(View root, ImageView iconImage, TextView titleText,
            TextView descriptionText, Object bindingComponent) {
        // Arguments are forwarded in the parent's order, root first and component last.
        super(root
            , iconImage
            , titleText
            , descriptionText
            , bindingComponent
        );
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 stands for the whole layout before requestRebind schedules
                // executeBindings.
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
        boolean variableSet = true;
            // Every id is accepted and nothing is stored, because there are no variable fields.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Once zeroed, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

}
