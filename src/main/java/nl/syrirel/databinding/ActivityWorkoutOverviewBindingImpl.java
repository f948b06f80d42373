/*
 * Concrete workout overview binding that keeps an included button binding in step with its own
 * state. invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner each handle this
 * binding and then forward to buttonBinding, so both are invalidated, rebound, queried and
 * lifecycle-scoped as one. Changes the button binding reports arrive through onFieldChange and set
 * bit 0 of mDirtyFlags; invalidateAll sets bit 1, and executeBindings clears both before rebinding
 * the child.
 */
package nl.syrirel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import nl.syrirel.app.generic.view.MemorySafeEpoxyRecyclerView;

public final class ActivityWorkoutOverviewBindingImpl extends ActivityWorkoutOverviewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 14 slots in all: the included button binding in slot 1 plus twelve keyed views in slots
        // 2 through 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The include lives inside the view at slot 0 and its binding is placed at slot 1,
        // inflated from the given layout id.
        sIncludes.setIncludes(0, 
            new String[] {"view_button"},
            new int[] {1},
            new int[] {2131558734});
        // Maps twelve view keys to slots 2 through 13, right after the include's slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362398, 2);
        sViewsWithIds.put(2131362399, 3);
        sViewsWithIds.put(2131361949, 4);
        sViewsWithIds.put(2131363020, 5);
        sViewsWithIds.put(2131363021, 6);
        sViewsWithIds.put(2131362046, 7);
        sViewsWithIds.put(2131363009, 8);
        sViewsWithIds.put(2131362198, 9);
        sViewsWithIds.put(2131362160, 10);
        sViewsWithIds.put(2131362159, 11);
        sViewsWithIds.put(2131363138, 12);
        sViewsWithIds.put(2131362504, 13);
    }

    public ActivityWorkoutOverviewBindingImpl(Object obj, View root, ImageButton backButton,
            TextView titleText, TextView dateText, TextView timeText, ImageView coverImage,
            ProgressBar loadingProgress, MotionLayout motionLayout, ViewButtonBinding buttonBinding,
            TextView durationText, Toolbar toolbar, TextView subtitleText,
            MemorySafeEpoxyRecyclerView recyclerView) {
        super(obj, root, backButton, titleText, dateText, timeText, coverImage, loadingProgress,
                motionLayout, buttonBinding, durationText, toolbar, subtitleText, recyclerView);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Cleared before the child rebinds, so a change the child reports meanwhile sets a
            // fresh bit instead of being lost.
            mDirtyFlags = 0L;
        }
        // Runs the included binding's pending work now, in the same pass as this binding.
        ViewDataBinding.executeBindingsOn(buttonBinding);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 overwrites a pending bit 0, which a full rebind already covers.
                mDirtyFlags = 0x2L;
        }
        // Without this the included button would keep its old bindings after a full rebind.
        buttonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included binding is reported as pending here, so one query
        // covers both.
        if (buttonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner so both observe data under one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        buttonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Stays false for other field ids, telling the caller no rebind is needed.
        boolean changed = false;
        // Only the included button layout (local field 0) is observed.
        if (localFieldId != 0) {
            return false;
        }
        // Field id 0 means every field of the included binding changed.
        if (fieldId == 0) {
            synchronized(this) {
                // OR preserves the full-rebind bit if invalidateAll already set it.
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    // Bit 0: included button binding changed; bit 1: full rebind requested.
    public long mDirtyFlags;
}
