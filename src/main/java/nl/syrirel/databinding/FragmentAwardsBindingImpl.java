/*
 * Concrete awards-screen binding that feeds its two inputs into two included child bindings. The
 * setters store a value, set a dirty bit and request a rebind. executeBindings then reads and
 * clears the bits under the lock, wraps the view model in a reused ViewModelAction for the
 * toolbar's back action, passes the feedback state to the form-button binding, and sets the
 * toolbar title on a full rebind. It then runs both children's pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each fan out to the same two children.
 */
package nl.syrirel.databinding;

import feature.feedback.FeatureFeedbackViewModel;

import awards.AwardsEventActionKt;
import awards.AwardsViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.callbacks.NullaryFunction;

import nl.syrirel.R;
import nl.syrirel.app.generic.view.MemorySafeEpoxyRecyclerView;

public final class FragmentAwardsBindingImpl extends FragmentAwardsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: slot 0 is the root, and its two included layouts fill slots 1 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"view_stateful_back_button_toolbar", "view_feature_feedback_form_button"}
            , new int[] {1, 2}
            , new int[] {R.layout.view_stateful_back_button_toolbar,
                R.layout.view_feature_feedback_form_button});
        sViewsWithIds = new SparseIntArray();
        // One view found by id goes into slot 3, which the constructor casts to the recycler view.
        sViewsWithIds.put(2131361948, 3);
    }

    /**
     * Created on the first view-model bind and then reused, with only its value replaced.
     */
    public ViewModelAction mViewModelAction;

    // Dirty bits: 0x1 toolbar, 0x2 view model, 0x4 feedback state, 0x8 full rebind.
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The feedback form button's binding, taken from slot 2; the parent class has no field for it.
     */
    @Nullable
    public final ViewFeatureFeedbackFormButtonBinding mboundView2;

    public FragmentAwardsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills a four-element array: 0 is the root layout, 1 the toolbar binding, 2
        // the feedback button binding and 3 the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAwardsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MemorySafeEpoxyRecyclerView) bindings[3]
            , (ViewStatefulBackButtonToolbarBinding) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // mboundView2 must be assigned before the invalidateAll below, which calls into it.
        this.mboundView2 = (ViewFeatureFeedbackFormButtonBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Schedules the first full bind and replaces the all-ones starting flags with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, not an OR: 0x8 matches every mask in executeBindings, so the
                // action, the feedback state and the title are all rebound. Example: pending flags
                // 0x3 become 0x8.
                mDirtyFlags = 0x8L;
        }
        // The children are marked dirty too, so their own views refresh when executeBindingsOn
        // runs them.
        toolbar.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts, so the answer covers the whole tree of
        // bindings.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 9 and 17 are the ones the setters below pass to notifyPropertyChanged. Any other id
        // leaves variableSet false.
        if (9 == variableId) {
            setViewModel((AwardsViewModel) variable);
        }
        else if (17 == variableId) {
            setFeedbackState((FeatureFeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AwardsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps bits that are already pending. Example: 0x4 left by the feedback setter
            // becomes 0x6.
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners at once; the view update waits for the scheduled rebind.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setFeedbackState(@Nullable FeatureFeedbackViewModel FeedbackState) {
        this.mFeedbackState = FeedbackState;
        synchronized(this) {
            // Bit 0x4 makes the next executeBindings pass the new state to the form button.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both included bindings get the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled, matching the single observed field declared by the parent
        // constructor.
        if (localFieldId != 0) {
            return false;
        }
        ViewStatefulBackButtonToolbarBinding changedToolbar = (ViewStatefulBackButtonToolbarBinding) object;
        // Only field id 0 sets the toolbar bit 0x1. Other ids return false and leave the flags as
        // they are.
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
        long dirtyFlags;
        synchronized(this) {
            // Copying and then zeroing under the lock means that a setter called during this bind
            // sets fresh bits for the next pass, and none are lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AwardsViewModel viewModel = mViewModel;
        FeatureFeedbackViewModel feedbackState = mFeedbackState;
        // 0xa selects the view-model bit 0x2 or the full-rebind bit 0x8. Example: flags 0x4 give
        // 0, so neither the action nor the toolbar's back action is touched.
        long viewModelDirty = dirtyFlags & 0xaL;
        ViewModelAction viewModelAction;
        // When the bit is set but the view model is null, the action stays null and setBackAction
        // below receives null.
        if (viewModelDirty != 0 && viewModel != null) {
            viewModelAction = mViewModelAction;
            if (viewModelAction == null) {
                viewModelAction = new ViewModelAction();
                mViewModelAction = viewModelAction;
            }
            viewModelAction.value = viewModel;
        } else {
            viewModelAction = null;
        }
        // 0xc selects the feedback bit 0x4 or the full bit 0x8. Example: after only setViewModel
        // (0x2), the form button is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
                this.mboundView2.setState(feedbackState);
        }
        if (viewModelDirty != 0) {
                this.toolbar.setBackAction(viewModelAction);
        }
        // The title comes from a fixed string resource, so it is set only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
                this.toolbar.setTitle(getRoot().getResources().getString(2132018500));
        }
        // The children run last, after their inputs above are set. With only bit 0x1 pending, this
        // is all the work that is done.
        executeBindingsOn(toolbar);
        executeBindingsOn(mboundView2);
    }

    // Dispatches an awards event action to the bound view model.
    public static final class ViewModelAction implements NullaryFunction {
        /**
         * Overwritten on each view-model bind, so invoke uses whatever value was stored last.
         */
        public AwardsViewModel value;

        @Override
        public Object invoke() {
            // executeBindings hands this action out only after storing a non-null view model in
            // it.
            AwardsViewModel value = this.value;
            // Each invocation sends the view the dismiss command.
            value.getEvents().send(AwardsEventActionKt.getAwardsEventAction());
            // The result is null; the effect is the event sent above.
            return null;
        }
    }

}
