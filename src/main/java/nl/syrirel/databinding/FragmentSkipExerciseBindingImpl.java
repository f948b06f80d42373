/*
 * Binding for the skip exercise sheet that only tracks whether a pass is pending. invalidateAll
 * sets the dirty word and asks for a rebind, executeBindings clears it, and hasPendingBindings
 * reports it, each under the object's lock. Every setVariable call returns false.
 */
package nl.syrirel.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import nl.syrirel.app.generic.view.LoadingButton;

/** Binding of the skip-exercise sheet: five buttons and no variables, so a pass binds nothing. */
public final class FragmentSkipExerciseBindingImpl extends FragmentSkipExerciseBinding {

    public FragmentSkipExerciseBindingImpl(Object component, View root, LoadingButton loadingButton,
            AppCompatButton primaryButton, AppCompatButton secondaryButton,
            AppCompatButton tertiaryButton, AppCompatButton quaternaryButton) {
        super(component, root, loadingButton, primaryButton, secondaryButton, tertiaryButton,
                quaternaryButton);
        // Starting dirty means one empty pass runs first, after which hasPendingBindings is false.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only one used; any non-zero value counts as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags;
}
