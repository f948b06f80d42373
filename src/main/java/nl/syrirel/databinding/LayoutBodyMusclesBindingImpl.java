/*
 * Concrete binding that pushes the text property into the vertical label through the app's
 * highlighted-text setter. setText sets dirty bit 0x1 and invalidateAll sets 0x2, and both request
 * a rebind. executeBindings then reads mText and applies it once if either bit is set. setVariable
 * accepts only the text variable id.
 */
package nl.syrirel.databinding;

import app.bindings.HighlightTextBindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import nl.syrirel.app.generic.view.VerticalTextView;

public final class LayoutBodyMusclesBindingImpl extends LayoutBodyMusclesBinding {

    // view ids mapped to their binding indices
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362434, 2);
    }

    public LayoutBodyMusclesBindingImpl(Object bindingComponent, View root, VerticalTextView verticalLabel) {
        super(bindingComponent, root, verticalLabel);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh. executeBindings masks with 0x3, so this bit triggers
                // the update just as the text bit does.
                mDirtyFlags = 0x2L;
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

    // 71 is the id of the bindable text property
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller the variable does not belong to this
        // layout.
        if (71 == variableId) {
            // A value that is not a String throws ClassCastException here.
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setText(@Nullable java.lang.String Text) {
        // The field is written before the flag, so the later executeBindings reads the new value.
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told about property 71, then the rebind that updates the view is
        // scheduled.
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A setText that arrives after this reset leaves a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The text is read outside the lock, so a value set during the pass may already show up
        // here.
        java.lang.String text = mText;
        // Example: after a setText alone the flags are 0x1, and 0x1 & 0x3 is non-zero, so the
        // label is updated. With flags 0 nothing happens.
        if ((dirtyFlags & 0x3L) != 0) {
            HighlightTextBindings.setHighlightedText(this.verticalLabel, text);
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
