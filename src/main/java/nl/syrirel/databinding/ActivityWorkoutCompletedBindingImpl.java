/*
 * Concrete workout completion binding that keeps an included statistics binding in step with its
 * own state. invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner each act on
 * this binding and then forward to statisticsBinding, so the pair is invalidated, rebound, queried
 * and lifecycle-scoped together. Changes the included binding reports through onFieldChange set
 * bit 0 of mDirtyFlags, and invalidateAll sets bit 1; executeBindings clears both before rebinding
 * the child.
 */
package nl.syrirel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class ActivityWorkoutCompletedBindingImpl extends ActivityWorkoutCompletedBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 13 slots in all: the included layout takes slot 1 and eleven keyed views take slots 2
        // through 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The include sits inside the view at slot 0 and its binding is placed at slot 1, inflated
        // from the given layout id.
        sIncludes.setIncludes(0, 
            new String[] {"view_workout_statistics"},
            new int[] {1},
            new int[] {2131558757});
        // Maps eleven view keys to slots 2 through 12, after the include's slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362368, 2);
        sViewsWithIds.put(2131361953, 3);
        sViewsWithIds.put(2131362367, 4);
        sViewsWithIds.put(2131361952, 5);
        sViewsWithIds.put(2131362765, 6);
        sViewsWithIds.put(2131362081, 7);
        sViewsWithIds.put(2131363139, 8);
        sViewsWithIds.put(2131363009, 9);
        sViewsWithIds.put(2131362956, 10);
        sViewsWithIds.put(2131362376, 11);
        sViewsWithIds.put(2131362467, 12);
    }

    public ActivityWorkoutCompletedBindingImpl(Object obj, View root, ImageView backgroundImage,
            ImageButton closeButton, ImageView trophyImage, Button continueButton,
            KonfettiView confettiView, ViewWorkoutStatisticsBinding statisticsBinding,
            TextView caloriesText, TextView durationText) {
        super(obj, root, backgroundImage, closeButton, trophyImage, continueButton, confettiView,
                statisticsBinding, caloriesText, durationText);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change the child reports during its
            // own rebind sets a fresh bit instead of being wiped.
            mDirtyFlags = 0L;
        }
        // Rebinds the included statistics layout right away rather than waiting for its own
        // scheduled pass.
        ViewDataBinding.executeBindingsOn(statisticsBinding);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bit 0, since a full rebind covers it.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, otherwise it would keep stale bindings after a full rebind
        // of this layout.
        statisticsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, so callers need only query
        // the outer binding.
        if (statisticsBinding.hasPendingBindings()) {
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
        // Passing the owner down keeps the included binding's lifecycle the same as this one's.
        super.setLifecycleOwner(lifecycleOwner);
        statisticsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Stays false for any other field id, which tells the caller no rebind is needed.
        boolean changed = false;
        // Only the included statistics layout (local field 0) is observed.
        if (localFieldId != 0) {
            return false;
        }
        // Field id 0 means every field of the included binding changed.
        if (fieldId == 0) {
            synchronized(this) {
                // OR keeps the full-rebind bit if it is already set.
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    // Bit 0: included statistics binding changed; bit 1: full rebind requested.
    public long mDirtyFlags;
}
