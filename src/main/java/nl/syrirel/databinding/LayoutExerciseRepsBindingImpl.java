/*
 * Concrete binding for the repetitions layout, built directly from already inflated views. The
 * public constructor asks mapBindings for six slots and hands them to the private constructor.
 * That constructor passes the slots to the base class, clears the view tags and triggers a first
 * invalidation. With no bound data, executeBindings only clears the dirty flag.
 */
package nl.syrirel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

public final class LayoutExerciseRepsBindingImpl extends LayoutExerciseRepsBinding {

    public LayoutExerciseRepsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] views) {
        // Six slots, one per bound view. The two nulls mean no included layouts and no id table.
        this(bindingComponent, views, mapBindings(bindingComponent, views, 6, null, null));
    }
    private LayoutExerciseRepsBindingImpl(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        // Slot order differs from field order: the hint is slot 0, the label 1, the unit 2, the
        // count 3, the title 4 and the group 5.
        super(bindingComponent, views[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[0]
            , (Group) bindings[5]
            , (TextView) bindings[1]
            );
        // The tags used to find views during mapping are cleared, so the views keep no leftover
        // binding tags.
        this.repsCount.setTag(null);
        this.repsUnit.setTag(null);
        this.repsTitle.setTag(null);
        this.repsHint.setTag(null);
        this.repsGroup.setTag(null);
        this.repsLabel.setTag(null);
        // Marks the root views as belonging to this binding, so a later bind call on them can find
        // it.
        setRootTag(views);
        // Sets the dirty bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
