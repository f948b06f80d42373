/*
 * Concrete binding for the new-feature layout, with no variables and nothing to bind. The
 * constructor maps four views, hands three of them to the base class and marks one pending pass.
 * executeBindings only clears the dirty flag, so that pass just returns hasPendingBindings to
 * false.
 */
package nl.syrirel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class ActivityNewFeatureBindingImpl extends ActivityNewFeatureBinding {

    // Maps view ids to their index in the bindings array
    @Nullable
    public static final SparseIntArray viewIdToIndex;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        // Slot 1 is the view pager, slot 2 the tab layout and slot 3 the image button; slot 0 is
        // the root.
        sparseIntArray.put(2131363084, 1);
        viewIdToIndex.put(2131362963, 2);
        viewIdToIndex.put(2131361949, 3);
    }

    /**
     * A single bit: 1 means a bind pass is pending, 0 means none.
     */
    public long dirtyFlags;

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // There are no variables, so every id is accepted and nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public ActivityNewFeatureBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // 4 is the size of the bindings array: the root plus the three mapped views.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, (ViewDataBinding.IncludedLayouts) null, viewIdToIndex));
    }

    private ActivityNewFeatureBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ImageButton) bindings[3], (TabLayout) bindings[2], (ViewPager2) bindings[1]);
        // invalidateAll below overwrites this with 1.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // The root's tag is cleared first; setRootTag then ties the root view to this binding.
        setRootTag(view);
        invalidateAll();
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
            // There is nothing to apply; clearing the flag under the lock ends the pending pass.
            this.dirtyFlags = 0;
        }
    }
}
