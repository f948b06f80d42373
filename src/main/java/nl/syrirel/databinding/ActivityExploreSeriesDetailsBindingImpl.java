/*
 * Maps the layout's views into a 16-slot array through sViewsWithIds, then passes chosen slots to
 * the superclass constructor as its twelve typed fields. The root, at slot 0, is a MotionLayout.
 * Binding state is one dirty bit, guarded by the instance lock: invalidateAll sets it and requests
 * a rebind, executeBindings clears it, and hasPendingBindings tests it. No variables or observable
 * fields are bound.
 */
package nl.syrirel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.syrirel.app.generic.view.LoadingButton;
import nl.syrirel.app.generic.view.MemorySafeEpoxyRecyclerView;

public final class ActivityExploreSeriesDetailsBindingImpl extends ActivityExploreSeriesDetailsBinding {

    // view ids mapped to their binding indices
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361956, 1);
        sViewsWithIds.put(2131362081, 2);
        sViewsWithIds.put(2131361957, 3);
        sViewsWithIds.put(2131362450, 4);
        sViewsWithIds.put(2131362084, 5);
        sViewsWithIds.put(2131362401, 6);
        sViewsWithIds.put(2131362402, 7);
        sViewsWithIds.put(2131363009, 8);
        sViewsWithIds.put(2131362697, 9);
        sViewsWithIds.put(2131362159, 10);
        sViewsWithIds.put(2131362980, 11);
        sViewsWithIds.put(2131362970, 12);
        sViewsWithIds.put(2131363142, 13);
        sViewsWithIds.put(2131362828, 14);
        sViewsWithIds.put(2131362827, 15);
    }

    public ActivityExploreSeriesDetailsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Sizing is 16 slots: the root at index 0 plus indices 1 through 15 from sViewsWithIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ActivityExploreSeriesDetailsBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots are chosen by index, not in index order. Id 2131361956 maps to slot 1 and becomes
        // imageView, while titleText comes from slot 10. Slots 3, 7 and 11 are filled by
        // mapBindings but not passed on.
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (ImageButton) bindings[2]
            , (ImageButton) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (ImageButton) bindings[4]
            , (TextView) bindings[9]
            , (LoadingButton) bindings[15]
            , (LinearLayout) bindings[14]
            , (MemorySafeEpoxyRecyclerView) bindings[12]
            , (TextView) bindings[8]
            , (MemorySafeEpoxyRecyclerView) bindings[13]
        );
        ((MotionLayout) bindings[0]).setTag(null);
        // The MotionLayout root's tag is cleared just before, then this call stores the binding on
        // the root so it can be found from the view.
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value is replaced by 0x1 and the
        // first rebind is scheduled.
        invalidateAll();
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
            // Resetting to 0 is all a rebind does here, and it makes hasPendingBindings return
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
