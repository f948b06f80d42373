/*
 * Concrete binding that forwards a title, and a back action built from the view model, into the
 * included toolbar binding. Setters OR their bit into mDirtyFlags under a lock and request a
 * rebind. executeBindings snapshots and clears the flags, updates each toolbar property whose mask
 * overlaps the snapshot, and finally runs the toolbar's own pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach the toolbar, so both bindings refresh,
 * report and follow a lifecycle together.
 */
package nl.syrirel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jaldania.details.CloseEventHandlerKt;
import jaldania.details.JaldaNiaDetailsViewModel;

import app.callbacks.NullaryFunction;

import nl.syrirel.app.generic.view.MemorySafeEpoxyRecyclerView;

public final class FragmentJaldaNiaDetailsBindingImpl extends FragmentJaldaNiaDetailsBinding {

    /**
     * Declares one include at index 0 whose view sits at index 1 with its own layout id, and one
     * mapped key at index 2, within three slots.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, 
            new String[] {"view_stateful_back_button_toolbar"},
            new int[] {1},
            new int[] {2131558751});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362166, 2);
    }
    /**
     * Kept across rebinds so the toolbar gets the same action object each time, and only its
     * viewModel field is replaced.
     */
    public BackActionImpl backActionImpl;

    public FragmentJaldaNiaDetailsBindingImpl(Object bindingComponent, View root,
            MemorySafeEpoxyRecyclerView recyclerView, ViewStatefulBackButtonToolbarBinding toolbarBinding) {
        super(bindingComponent, root, recyclerView, toolbarBinding);
    }

    /**
     * 0x8 is the full-refresh bit. It falls inside both masks 0xc and 0xa in executeBindings, so
     * the title and back action are both reapplied, and the toolbar is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true if either this binding or the included toolbar has changes that are not yet
     * applied.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 71 goes to setTitle and id 78 to setViewModel, while other ids return false and change
     * nothing. A value of the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (71 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (78 == variableId) {
            setViewModel((JaldaNiaDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the title, marks bit 0x2, notifies property 71 and schedules a rebind.
     */
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    /**
     * Marks bit 0x4 and notifies property 78, and the back action is rebuilt on the next
     * executeBindings.
     */
    @Override
    public void setViewModel(@Nullable JaldaNiaDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the included toolbar so its lifecycle-aware bindings follow the same
     * owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((ViewStatefulBackButtonToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and returns true, and other field ids are ignored.
     */
    private boolean onChangeToolbarBinding(ViewStatefulBackButtonToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed in one locked block, so bits that setters mark during
        // this pass survive for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        JaldaNiaDetailsViewModel viewModel = mViewModel;
        BackActionImpl backAction = null;

        // Mask 0xc combines viewModel (0x4) and full refresh (0x8). For example, setViewModel(vm)
        // leaves the flags at 0x4, and 0x4 & 0xc = 0x4, so the cached action is created if needed
        // and pointed at vm. A null view model leaves backAction null.
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
            // reuse the cached action and point it at the current view model
            backAction = backActionImpl;
            if (backAction == null) {
                backAction = new BackActionImpl();
                backActionImpl = backAction;
            }
            backAction.viewModel = viewModel;
        }
        // Also runs when the view model is null, which hands the toolbar a null action.
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbarBinding.setBackAction(backAction);
        }
        // Mask 0xa combines title (0x2) and full refresh (0x8). setTitle alone gives 0x2 & 0xa =
        // 0x2 and updates the title, while setViewModel alone (0x4) skips this step.
        if ((dirtyFlags & 0xaL) != 0) {
            this.toolbarBinding.setTitle(title);
        }
        // Runs last, so the toolbar applies the title and action it was just given within this
        // same pass.
        executeBindingsOn(toolbarBinding);
    }
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): toolbarBinding
        flag 1 (0x2L): title
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/

    // Toolbar back action that dispatches to the bound view model.
    public static final class BackActionImpl implements NullaryFunction {
        public JaldaNiaDetailsViewModel viewModel;

        @Override
        public final Object invoke() {
            JaldaNiaDetailsViewModel viewModel = this.viewModel;
            // Each press sends the close event to the view model's events.
            viewModel.getState().send(CloseEventHandlerKt.getClose());
            return null;
        }
    }
}
