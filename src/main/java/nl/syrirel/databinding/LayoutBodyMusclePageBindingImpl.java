/*
 * Concrete binding for the body muscle page that drives its two nested muscle bindings. Dirty bits
 * record what changed: 0x1 for the back child, 0x2 for the front child and 0x4 for a full
 * invalidation. invalidateAll and setLifecycleOwner forward to both children, and
 * hasPendingBindings asks them as well. executeBindings sets the two label strings only on a full
 * invalidation, then runs each child's own pending bindings.
 */
package nl.syrirel.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import nl.syrirel.R;

public final class LayoutBodyMusclePageBindingImpl extends LayoutBodyMusclePageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Three binding slots. Index 0, the root, includes two copies of the muscles layout, which
        // land in slots 1 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"layout_body_muscles", "layout_body_muscles"},
                new int[]{1, 2},
                new int[]{R.layout.layout_body_muscles, R.layout.layout_body_muscles});
    }

    public LayoutBodyMusclePageBindingImpl(Object bindingComponent, View root, LayoutBodyMusclesBinding backMuscles,
            LayoutBodyMusclesBinding frontMuscles) {
        super(bindingComponent, root, backMuscles, frontMuscles);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any child bits with 0x4, the bit executeBindings checks
                // before setting the labels.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated as well, so a full rebind reaches the nested labels and not
        // just this level.
        frontMuscles.invalidateAll();
        backMuscles.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, because executeBindings here also runs the
        // children's bindings.
        if (frontMuscles.hasPendingBindings()) {
            return true;
        }
        if (backMuscles.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so that the nested bindings observe the same owner as the page.
        super.setLifecycleOwner(lifecycleOwner);
        frontMuscles.setLifecycleOwner(lifecycleOwner);
        backMuscles.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids follow the observed-field order: 0 is the back child and 1 is the front child.
        // Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBackMuscles((LayoutBodyMusclesBinding) object, fieldId);
            case 1 :
                return onChangeFrontMuscles((LayoutBodyMusclesBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of all properties
    private boolean onChangeBackMuscles(LayoutBodyMusclesBinding BackMuscles, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // This only records the change. executeBindings does not test bit 0x1 itself,
                    // but it still flushes both children.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFrontMuscles(LayoutBodyMusclesBinding FrontMuscles, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset in one lock, so changes made during the pass are kept
            // for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 0x4, so both labels get their string
        // resources. If only 0x1 is set, this block is skipped and only the child bindings run.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backMuscles.setText(getRoot().getResources().getString(R.string.label_muscle_group_picker_body_back));
            this.frontMuscles.setText(getRoot().getResources().getString(R.string.label_muscle_group_picker_body_front));
        }
        // Each child flushes its own pending bindings, which pushes the text just set into its
        // label view.
        executeBindingsOn(frontMuscles);
        executeBindingsOn(backMuscles);
    }
    // dirty flag
    public long mDirtyFlags;
}
