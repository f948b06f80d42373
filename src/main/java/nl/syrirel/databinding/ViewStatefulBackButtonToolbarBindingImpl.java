/*
 * Implements the toolbar binding with three dirty bits: 0x1 for the title, 0x2 for the back action
 * and 0x4 for a full invalidation. Each setter stores its value, sets its bit under the instance
 * lock, notifies observers and requests a rebind. executeBindings later takes and clears the bits
 * under that lock and updates only the views whose inputs changed. The back action is wrapped in a
 * reused ActionWrapper and installed as a debounced click on both the back button and the back
 * area. The title goes through the highlight text adapter.
 */
package nl.syrirel.databinding;

import app.bindings.DebouncedClickBindings;
import app.bindings.HighlightTextBindings;

import kotlin.jvm.functions.Function0;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;

import nl.syrirel.R;

public final class ViewStatefulBackButtonToolbarBindingImpl extends ViewStatefulBackButtonToolbarBinding {

    /**
     * Only the back icon is looked up by id, into slot 5; slots 0 to 4 hold the views handed to
     * the parent constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backIcon, 5);
    }
    /**
     * Created on the first rebind that has a non-null back action and reused afterwards, so later
     * action changes only swap its value.
     */
    public ViewStatefulBackButtonToolbarBindingImpl.ActionWrapper mClickActionBackAreaAndroidViewViewDebouncedClickActionInvocation;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4 before any
     * rebind.
     */
    public long mDirtyFlags = -1L;

    public ViewStatefulBackButtonToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, null, sViewsWithIds));
    }
    private ViewStatefulBackButtonToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot mapping: 3 is the back button, 2 the container, 0 the separator, 4 the title text
        // and 1 the back area. The casts must match the layout's view types.
        super(bindingComponent, roots[0], (android.view.View) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            );
        // Tags used to find the views during mapping are cleared once the views are stored.
        this.backButton.setTag(null);
        this.toolbarContainer.setTag(null);
        this.separator.setTag(null);
        this.titleText.setTag(null);
        this.backArea.setTag(null);
        // Marks the roots so that bind on them returns this instance.
        setRootTag(roots);
        // Sets bit 0x4, which matches both the 0x6 and 0x5 masks, so the first rebind applies the
        // back action and the title together.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter called during the rest of
            // this method then sets a fresh bit and triggers another rebind, instead of having its
            // change lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the flags are taken, so each value is at least as new as the bit
        // that caused this rebind.
        Function0<Unit> backAction = mBackAction;
        java.lang.String title = mTitle;
        ViewStatefulBackButtonToolbarBindingImpl.ActionWrapper clickActionBackAreaAndroidViewViewDebouncedClickActionInvocation2 = null;

        // Mask 0x6 covers a back action change or a full invalidation. For example, after only
        // setTitle, dirtyFlags is 0x1, 0x1 & 0x6 is 0, and the click handlers are left alone.
        if ((dirtyFlags & 0x6L) != 0 && backAction != null) {
            clickActionBackAreaAndroidViewViewDebouncedClickActionInvocation2 = this.mClickActionBackAreaAndroidViewViewDebouncedClickActionInvocation;
            if (clickActionBackAreaAndroidViewViewDebouncedClickActionInvocation2 == null) {
                clickActionBackAreaAndroidViewViewDebouncedClickActionInvocation2 = new ViewStatefulBackButtonToolbarBindingImpl.ActionWrapper();
                this.mClickActionBackAreaAndroidViewViewDebouncedClickActionInvocation = clickActionBackAreaAndroidViewViewDebouncedClickActionInvocation2;
            }
            // The same wrapper instance is updated in place, so handlers already installed on the
            // views run the new action.
            clickActionBackAreaAndroidViewViewDebouncedClickActionInvocation2.value = backAction;
        }
        // Runs even when backAction is null; the local wrapper is then still null, and null is
        // passed to both views.
        if ((dirtyFlags & 0x6L) != 0) {
            DebouncedClickBindings.setOnDebouncedClick(this.backButton, clickActionBackAreaAndroidViewViewDebouncedClickActionInvocation2);
            DebouncedClickBindings.setOnDebouncedClick(this.backArea, clickActionBackAreaAndroidViewViewDebouncedClickActionInvocation2);
        }
        // Mask 0x5 covers a title change or a full invalidation. With dirtyFlags 0x2 from
        // setBackAction alone, 0x2 & 0x5 is 0 and the title is not reapplied.
        if ((dirtyFlags & 0x5L) != 0) {
            HighlightTextBindings.setHighlightedText(this.titleText, title);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits instead of OR-ing into them; 0x4 alone already selects
                // every update in executeBindings.
                mDirtyFlags = 0x4L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // variable ids: 71 = title, 36 = backAction
    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (71 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (36 == variableId) {
            setBackAction((Function0<Unit>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackAction(@Nullable Function0<Unit> BackAction) {
        // The value is stored before the bit is set, so a rebind that sees the bit also sees the
        // value.
        this.mBackAction = BackAction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the back action property changed, using the same id
        // that setVariable dispatches on.
        notifyPropertyChanged(36);
        // Schedules executeBindings; several setter calls before it runs merge into one rebind
        // through the OR-ed bits.
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // The title uses bit 0x1, which executeBindings reads under mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    /**
     * Adapts Function0<Unit> to Function0<Object>. invoke needs value to be non-null, and executeBindings only
     * passes a wrapper after assigning a non-null backAction.
     */
    public static final class ActionWrapper implements Function0<Object> {
        public Function0<Unit> value;

        @Override
        public Object invoke() {
            // Runs the wrapped action, discards its Unit result and returns null to satisfy the
            // Object return type.
            this.value.invoke();
            return null;
        }
    }

}
