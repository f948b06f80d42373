/*
 * Concrete binding that turns the view model into a toolbar back action and pushes it, together
 * with a fixed title string, into the included toolbar binding. Setters and toolbar change
 * callbacks OR bits into mDirtyFlags under a lock. executeBindings snapshots and clears those
 * bits, updates only what the set bits cover, and then runs the toolbar's own pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach into the toolbar binding, so
 * the two bindings refresh, report and follow a lifecycle together.
 */
package nl.syrirel.databinding;

import app.performance.history.HistoryViewModel;

import app.callbacks.NullaryFunction;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import nl.syrirel.app.generic.view.MemorySafeEpoxyRecyclerView;

public final class FragmentHistoryBindingImpl extends FragmentHistoryBinding {

    /**
     * Declares one include at index 0 whose view sits at index 1 with its own layout id, and the
     * key mapped below goes to index 2, within the three slots created here.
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
        sViewsWithIds.put(2131362409, 2);
    }
    /**
     * Cached across rebinds, so the toolbar keeps getting the same action object and only its
     * viewModel field is swapped.
     */
    public BackActionImpl backActionImpl;

    public FragmentHistoryBindingImpl(Object bindingComponent, View root, MemorySafeEpoxyRecyclerView recyclerView,
            ViewStatefulBackButtonToolbarBinding toolbarBinding) {
        super(bindingComponent, root, recyclerView, toolbarBinding);
    }

    /**
     * 0x4 is the full-refresh bit. executeBindings tests it directly for the title and through
     * mask 0x6 for the back action, so a full invalidate redoes both and also invalidates the
     * toolbar.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included toolbar counts as pending here too, because
        // executeBindings runs it through executeBindingsOn.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 78 is accepted and routed to setViewModel. Any other id returns false and nothing is
     * stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (78 == variableId) {
            setViewModel((HistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x2, notifies observers of property 78 and schedules a rebind. The toolbar is not
     * touched until executeBindings runs.
     */
    @Override
    public void setViewModel(@Nullable HistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    /**
     * Forwards the owner so that observable data inside the included toolbar follows the same
     * lifecycle.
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
        // The flags are copied and zeroed in one locked block, so setters that run during this
        // pass mark fresh bits for the next rebind instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HistoryViewModel viewModel = mViewModel;
        BackActionImpl backAction = null;

        // Mask 0x6 combines viewModel (0x2) and full refresh (0x4). For example, after
        // setViewModel(vm) the flags are 0x2, and 0x2 & 0x6 = 0x2, so the cached action is created
        // if needed and pointed at vm. A null view model leaves backAction null.
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            // reuse the cached action and point it at the current view model
            backAction = backActionImpl;
            if (backAction == null) {
                backAction = new BackActionImpl();
                backActionImpl = backAction;
            }
            backAction.viewModel = viewModel;
        }
        // Runs even when the view model is null, so the toolbar then receives a null action.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbarBinding.setBackAction(backAction);
        }
        // The title is a fixed string resource, so only a full refresh (0x4) reapplies it, and
        // setViewModel alone (0x2) skips this step.
        if ((dirtyFlags & 0x4L) != 0) {
            this.toolbarBinding.setTitle(getRoot().getResources().getString(2132018518));
        }
        // Comes after the setters above, so the toolbar binds the action and title it was just
        // given within this same pass.
        executeBindingsOn(toolbarBinding);
    }
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): toolbarBinding
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    // Toolbar back action that dispatches to the bound view model.
    public static final class BackActionImpl implements NullaryFunction {
        public HistoryViewModel viewModel;

        @Override
        public final Object invoke() {
            HistoryViewModel viewModel = this.viewModel;
            viewModel.getEvents().send(sink -> { sink.close(); return null; });
            return null;
        }
    }
}
