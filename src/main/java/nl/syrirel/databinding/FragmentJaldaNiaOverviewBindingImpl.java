/*
 * Concrete binding that turns the view model into a debounced click action on the button.
 * setViewModel ORs bit 0x1 into mDirtyFlags and requests a rebind. When the view-model bit or the
 * full-refresh bit is set, executeBindings snapshots and clears the flags, reuses a cached action
 * pointed at the current view model, and installs it through DebouncedClickBindings. With no
 * included layouts and no observed fields, hasPendingBindings checks these flags alone.
 */
package nl.syrirel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.Nullable;

import app.explore.jaldania2.JaldaNiaOverviewViewModel;

import app.bindings.DebouncedClickBindings;

import app.callbacks.NullaryFunction;

import nl.syrirel.app.generic.view.MemorySafeEpoxyRecyclerView;

public final class FragmentJaldaNiaOverviewBindingImpl extends FragmentJaldaNiaOverviewBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362394, 2);
        sViewsWithIds.put(2131362772, 3);
    }
    /**
     * Reused across rebinds, so the button keeps the same action object and only its viewModel
     * field changes.
     */
    public ButtonActionImpl buttonActionImpl;

    public FragmentJaldaNiaOverviewBindingImpl(Object bindingComponent, View root, ImageButton button,
            MemorySafeEpoxyRecyclerView recyclerView) {
        super(bindingComponent, root, button, recyclerView);
    }

    /**
     * Bit 0x2 is the full-refresh bit, and it lies inside mask 0x3, so the click action is
     * reinstalled on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * Only id 78 is routed to setViewModel, and any other id returns false with nothing stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (78 == variableId) {
            setViewModel((JaldaNiaOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, marks bit 0x1, notifies property 78 and schedules a rebind, and the button
     * is rewired on the next executeBindings.
     */
    @Override
    public void setViewModel(@Nullable JaldaNiaOverviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared together under the lock, so a setter that runs mid-pass
        // marks bits for the next rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JaldaNiaOverviewViewModel viewModel = mViewModel;
        ButtonActionImpl buttonAction = null;

        // Mask 0x3 combines viewModel (0x1) and full refresh (0x2). For example, after
        // setViewModel(vm) the flags are 0x1, and 0x1 & 0x3 = 0x1, so the cached action is pointed
        // at vm. A null view model leaves the action null.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // reuse the cached action and point it at the current view model
            buttonAction = buttonActionImpl;
            if (buttonAction == null) {
                buttonAction = new ButtonActionImpl();
                buttonActionImpl = buttonAction;
            }
            buttonAction.viewModel = viewModel;
        }
        // Also runs when the view model is null, which passes a null action to
        // DebouncedClickBindings.
        if ((dirtyFlags & 0x3L) != 0) {
            DebouncedClickBindings.setOnDebouncedClick(this.button, buttonAction);
        }
    }
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    // Button click action that dispatches to the bound view model.
    public static final class ButtonActionImpl implements NullaryFunction {
        public JaldaNiaOverviewViewModel viewModel;

        @Override
        public final Object invoke() {
            JaldaNiaOverviewViewModel viewModel = this.viewModel;
            // Each click asks the screen on the view model's events to close.
            viewModel.getEvents().send(screen -> {
                screen.close();
                return null;
            });
            return null;
        }
    }
}
