/*
 * Turns taps on a single image into calls of a caller-supplied action. setVariable with id 38
 * stores the action. invalidateAll, called from the constructor, sets bit 0x2 so that the next
 * executeBindings attaches the one click listener. onClick reads the action when the image is
 * tapped, so later changes need no rebind.
 */
package nl.syrirel.databinding;

import app.callbacks.NullaryFunction;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import listeners.ClickListener;

public final class ListBookOverviewEvriBexBindingImpl extends ListBookOverviewEvriBexBinding implements ClickListener.Listener  {

    /**
     * Bits: 0x1 after the action is set, 0x2 after a full invalidate; only 0x2 changes a view.
     */
    public long mDirtyFlags = -1L;
    
    @Nullable
    public final ClickListener clickListener;

    @NonNull
    public final ImageView imageView;

    public ListBookOverviewEvriBexBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        super(component, view, 0);
        // Mapping runs after the base constructor: two slots, with the root card in slot 0 and the
        // image in slot 1.
        Object[] bindings = mapBindings(component, view, 2, null, null);
        ((CardView) bindings[0]).setTag(null);
        this.imageView = ((ImageView) bindings[1]);
        this.imageView.setTag(null);
        this.setRootTag(view);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageView.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (38 == variableId) {
            this.action = (NullaryFunction)variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(38);
            super.requestRebind();
        }
        else { variableSet = false; }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void onClick(int viewId, View view) {
        NullaryFunction action = this.action;
        // The view id is ignored because only one listener exists; a null action does nothing.
        if (action != null) { action.invoke(); }
    }
}
