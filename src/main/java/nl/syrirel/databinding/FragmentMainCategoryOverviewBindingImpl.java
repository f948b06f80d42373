/*
 * Pushes the two variables into the included toolbar: the title becomes the toolbar title, and a
 * non-null view model becomes a back action. Each setter records its variable's bit in dirtyFlags
 * and requests a rebind. executeBindings then snapshots and clears the flags under the lock,
 * updates only the toolbar properties whose bits are set, and runs the toolbar's own bindings.
 * Invalidation, pending checks and the lifecycle owner are all passed on to the toolbar, so both
 * bindings stay in step.
 */
package nl.syrirel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.callbacks.NullaryFunction;

import app.notifications.sheet.BooleanOrCloseAction;

import explore.maincategory.MainCategoryOverviewViewModel;

public final class FragmentMainCategoryOverviewBindingImpl extends FragmentMainCategoryOverviewBinding {
    /**
     * Sized for three views. The single include under view 0 becomes view index 1.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps one view id to index 2, after the root at 0 and the toolbar include at 1.
     */
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Created lazily on the first bind that has a view model, then reused; later binds only
     * replace its viewModel field.
     */
    public OverviewActionCallback callback;
    /**
     * Bits: 1 = toolbar field changed, 2 = title, 4 = viewModel, 8 = everything after
     * invalidateAll.
     */
    public long dirtyFlags;

    @Override
    public final void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            // Bit 2 marks the title. notifyPropertyChanged then reports property id 30, and
            // requestRebind schedules executeBindings.
            dirtyFlags |= 2L;
        }

        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable MainCategoryOverviewViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 4 marks the view model, reported to observers as property id 78.
            dirtyFlags |= 4L;
        }

        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under one lock means a setter running concurrently sets its bit on
        // the fresh value and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String title = this.title;
        MainCategoryOverviewViewModel viewModel = this.viewModel;
        // Mask 10 is title bit 2 plus the invalidate-all bit 8; mask 12 is viewModel bit 4 plus 8.
        // Example: after invalidateAll, dirtyFlags is 8, so both masks are nonzero and both
        // toolbar properties are rewritten.
        long titleDirty = dirtyFlags & 10L;
        long viewModelDirty = dirtyFlags & 12L;
        FragmentMainCategoryOverviewBindingImpl.OverviewActionCallback callback;
        // A null view model yields a null back action, which replaces whatever action the toolbar
        // had.
        if ((viewModelDirty != 0L) && (viewModel != null)) {
            callback = this.callback;
            if (callback == null) {
                callback = new FragmentMainCategoryOverviewBindingImpl.OverviewActionCallback();
                this.callback = callback;
            }

            // A new view model redirects the existing callback instead of allocating another.
            callback.viewModel = viewModel;
        } else {
            callback = null;
        }

        if (viewModelDirty != 0L) {
            this.toolbar.setBackAction(callback);
        }

        if (titleDirty != 0L) {
            this.toolbar.setTitle(title);
        }

        // Runs the toolbar's pending bindings after its properties are set, so the new title and
        // action take effect in this same pass.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included toolbar also counts as pending for this binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, since bit 8 alone covers both variables in
            // executeBindings.
            dirtyFlags = 8L;
        }

        // Invalidates the toolbar too, so its own bindings rerun.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object bindingComponent, int propertyId) {
        boolean changed = false;
        // Only the included toolbar (field 0) is observed; property 0 means all of it changed
        if (index != 0) {
            return false;
        }
        // Any other propertyId is ignored and reported as no change.
        if (propertyId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included toolbar on the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Ids 30 and 78 are the same ids the two setters report. Any other id returns false, and a
        // value of the wrong type fails the cast with ClassCastException.
        if (30 == variableId) {
            setTitle((String)value);
        } else {
            if (78 != variableId) {
                return false;
            }

            setViewModel((MainCategoryOverviewViewModel)value);
        }

        return true;
    }

    public FragmentMainCategoryOverviewBindingImpl(Object bindingComponent, View root, EpoxyRecyclerView recyclerView, ViewStatefulBackButtonToolbarBinding toolbar) {
        super(bindingComponent, root, recyclerView, toolbar);
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(0, new String[]{"view_stateful_back_button_toolbar"}, new int[]{1}, new int[]{2131558751});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(2131362726, 2);
    }

    /**
     * Back action handed to the toolbar. Its viewModel must be set before invoke, as
     * executeBindings ensures.
     */
    public static final class OverviewActionCallback implements NullaryFunction {
        public MainCategoryOverviewViewModel viewModel;

        @Override
        public final Object invoke() {
            MainCategoryOverviewViewModel viewModel = this.viewModel;
            // Sends a BooleanOrCloseAction built with 1 to the view model's screen listener. It
            // returns null because the function has no result.
            BooleanOrCloseAction action = new BooleanOrCloseAction(1);
            viewModel.getScreenListener().send(action);
            return null;
        }
    }
}
