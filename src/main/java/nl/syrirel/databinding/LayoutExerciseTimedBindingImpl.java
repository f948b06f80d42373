/*
 * Concrete binding for the timed-exercise layout, constructed from already inflated views.
 * mapBindings fills two slots, the timer text at 0 and the play button at 1, which go to the base
 * constructor. The constructor then clears the tags, tags the root and requests a first rebind.
 * executeBindings just resets the dirty flag, since no data reaches the views.
 */
package nl.syrirel.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class LayoutExerciseTimedBindingImpl extends LayoutExerciseTimedBinding {

    public LayoutExerciseTimedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] views) {
        // Two slots, with no include table and no id table.
        this(bindingComponent, views, mapBindings(bindingComponent, views, 2, null, null));
    }
    private LayoutExerciseTimedBindingImpl(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        super(bindingComponent, views[0]
            , (TextView) bindings[0]
            , (ImageButton) bindings[1]
            );
        // Clears the binding tags on both views once they are mapped.
        this.timerText.setTag(null);
        this.playButton.setTag(null);
        setRootTag(views);
        // Queues the initial rebind; with nothing bound, that pass only clears the flag.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
