/*
 * Concrete splash binding that wires the button, through a debounced click, to the view model's
 * checkForcedUpdate. setVariable stores the model and sets bit 1. When bit 1 or bit 2 is set,
 * executeBindings fills the reused ViewModelCallback with the current model and passes it to
 * DebouncedClickBindings. If there is no model, it passes null instead. After construction, every
 * read and write of dirtyFlags happens under synchronized (this).
 */
package nl.syrirel.databinding;

import splash.SplashViewModel;

import app.callbacks.NullaryFunction;
import app.bindings.DebouncedClickBindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ActivitySplashBindingImpl extends ActivitySplashBinding {

    // Maps view ids to their index in the bindings array
    @Nullable
    public static final SparseIntArray viewIdToIndex;
    /**
     * Created on the first bind that has a model, then reused; its value is overwritten on each
     * such bind.
     */
    public ViewModelCallback clickAction;
    // Bit 1: view model changed, bit 2: initial binding pending
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        // Slots 2 to 6 come from this map; slot 0 is the root and slot 1 the button.
        sparseIntArray.put(2131362518, 2);
        viewIdToIndex.put(2131363009, 3);
        viewIdToIndex.put(2131362503, 4);
        viewIdToIndex.put(2131362517, 5);
        viewIdToIndex.put(2131362516, 6);
    }

    public ActivitySplashBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // 7 is the size of the bindings array: the root, the button and the five views in
        // viewIdToIndex.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, (ViewDataBinding.IncludedLayouts) null, viewIdToIndex));
    }

    private ActivitySplashBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Only slot 1, the button, reaches the base class; the other mapped views are not kept in
        // fields.
        super(dataBindingComponent, view, (Button) bindings[1]);
        // invalidateAll below replaces the -1 with 2.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.button.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Only id 78 is accepted; the model is assigned here directly, not through a separate
        // setter.
        if (78 != i) {
            return false;
        }
        this.mViewModel = (SplashViewModel) obj;
        synchronized (this) {
            // ORs bit 1 in, so a pending bit 2 is kept.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        ViewModelCallback viewModelCallback;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SplashViewModel splashViewModel = this.mViewModel;
        // j & 3 is nonzero when either bit is set. With flags 1 and a null model, the callback
        // becomes null.
        if ((j & 3) == 0 || splashViewModel == null) {
            viewModelCallback = null;
        } else {
            ViewModelCallback viewModelCallback2 = this.clickAction;
            if (viewModelCallback2 == null) {
                viewModelCallback2 = new ViewModelCallback();
                this.clickAction = viewModelCallback2;
            }
            // The model here is never null, so invoke can call it without a check.
            viewModelCallback2.value = splashViewModel;
            viewModelCallback = viewModelCallback2;
        }
        // Also runs when the callback is null, so clearing the model passes null to
        // setOnDebouncedClick.
        if ((j & 3) != 0) {
            DebouncedClickBindings.setOnDebouncedClick(this.button, viewModelCallback);
        }
    }

    /**
     * Adapts NullaryFunction to the model's checkForcedUpdate and returns null as the result.
     */
    public static final class ViewModelCallback implements NullaryFunction {
        public SplashViewModel value;

        @Override
        public final Object invoke() {
            this.value.checkForcedUpdate();
            return null;
        }
    }
}
