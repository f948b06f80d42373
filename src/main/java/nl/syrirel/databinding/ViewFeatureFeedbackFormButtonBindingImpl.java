/*
 * Keeps the feedback button's visibility and click action in step with a FeatureFeedbackViewModel.
 * setState and changes to the watched live data set dirty bits and ask for a rebind.
 * executeBindings then takes and clears those bits under the lock, and redoes only the parts they
 * touch. The live data is watched as local field 0, so its changes reach onFieldChange, while a
 * new state also rebuilds the click action.
 */
package nl.syrirel.databinding;

import feature.feedback.FeatureFeedbackViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.bindings.DebouncedClickBindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nl.syrirel.BR;

public final class ViewFeatureFeedbackFormButtonBindingImpl extends ViewFeatureFeedbackFormButtonBinding {

    // Dirty bits: 0x1 the feedbackAvailable live data, 0x2 the state variable, 0x4 full rebind.
    public long mDirtyFlags = -1L;

    public ViewFeatureFeedbackFormButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ViewFeatureFeedbackFormButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is used, for the live data read in executeBindings. bindings[0] is the
        // root and bindings[1] the button; their tags are cleared after mapping, and the root is
        // tagged with this binding before the first full rebind is scheduled.
        super(bindingComponent, root, 1, (View) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.feedbackButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.state == variableId) {
            setState((FeatureFeedbackViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setState(@Nullable FeatureFeedbackViewModel state) {
        this.mState = state;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model's feedbackAvailable live data.
        if (localFieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final FeatureFeedbackViewModel state = mState;
        // The mask 0x7 covers every bit, so visibility is recomputed on a live data change, a new
        // state or a full rebind. A null state, null live data, or a null or false value all hide
        // the button with GONE.
        if ((dirtyFlags & 0x7L) != 0) {
            // Reading feedbackAvailable starts the form load; the button shows once a form exists.
            LiveData<Boolean> available = state != null ? state.getFeedbackAvailable().getValue() : null;
            updateLiveDataRegistration(0, available);
            boolean visible = available != null && Boolean.TRUE.equals(available.getValue());
            this.feedbackButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        // The click action depends only on the state, so a live data change alone (bit 0x1) leaves
        // it as it is; a null state passes null instead of a lambda.
        if ((dirtyFlags & 0x6L) != 0) {
            Function0<Object> showForm = state == null ? null : () -> {
                state.onShowForm();
                return Unit.INSTANCE;
            };
            DebouncedClickBindings.setOnDebouncedClick(this.feedbackButton, showForm);
        }
    }
}
