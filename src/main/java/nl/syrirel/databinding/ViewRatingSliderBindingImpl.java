/*
 * Builds the rating slider binding from inflated root views. The public constructor has
 * mapBindings walk the roots into a four-slot array, and the private constructor casts slots 2, 3
 * and 1 to the title, value and slider fields. It then clears the view tags, tags the roots and
 * calls invalidateAll, so a first rebind is scheduled. With no expressions, executeBindings only
 * clears the dirty flag that invalidateAll set.
 */
package nl.syrirel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.syrirel.R;

public final class ViewRatingSliderBindingImpl extends ViewRatingSliderBinding {

    /**
     * Only the two text views are looked up by id, into slots 2 and 3. Slot 0 holds the
     * FrameLayout root and slot 1 holds the slider.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.valueText, 3);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;

    public ViewRatingSliderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, null, sViewsWithIds));
    }
    private ViewRatingSliderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.SeekBar) bindings[1]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Tags used during mapping are cleared once the views are stored.
        this.ratingSlider.setTag(null);
        // Marks the roots so that a later bind on them finds this binding.
        setRootTag(roots);
        // Schedules the first rebind; hasPendingBindings returns true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind just clears the pending flag.
            mDirtyFlags = 0;
        }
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

}
