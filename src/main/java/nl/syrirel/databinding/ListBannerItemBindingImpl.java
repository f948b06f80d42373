/*
 * Routes taps on a banner row's image and button to two caller-supplied actions; no data is pushed
 * into any view. The constructor maps eight view slots, keeps the button (slot 2, passed to the
 * base) and the image (slot 1), and attaches nothing until the first executeBindings. That pass
 * runs after invalidateAll sets bit 0x8, the only bit executeBindings checks. Setting an action
 * therefore just records bit 0x1 or 0x2, and the new action takes effect at the next tap, when
 * onClick reads it.
 */
package nl.syrirel.databinding;

import app.callbacks.NullaryFunction;
import app.schedule.model.WidgetBannerState;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import listeners.ClickListener;

public final class ListBannerItemBindingImpl extends ListBannerItemBinding implements ClickListener.Listener  {

    /**
     * Bits: 0x1 firstAction, 0x2 secondAction, 0x8 invalidateAll.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ImageView imageView;
    
    @Nullable
    public final ClickListener imageListener;
    
    @Nullable
    public final ClickListener buttonListener;

    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(2131362682, 3);
        viewIndexes.put(2131363009, 4);
        viewIndexes.put(2131361973, 5);
        viewIndexes.put(2131361972, 6);
        viewIndexes.put(2131361974, 7);
    }

    public ListBannerItemBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        // Eight slots: 0 is the root, 1 the image, 2 the button, and 3 to 7 come from viewIndexes.
        this(view, component, mapBindings(component, view, 8, null, viewIndexes));
    }

    // The views are mapped once and handed to the super constructor.
    private ListBannerItemBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, ((ImageButton) bindings[2]));
        TextView descText = (TextView) bindings[6];
        LinearLayout linearLayout = (LinearLayout) bindings[5];
        ImageView nameText = (ImageView) bindings[7];
        TextView textView6 = (TextView) bindings[3];
        TextView textView61 = (TextView) bindings[4];
        this.button.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.imageView = ((ImageView) bindings[1]);
        this.imageView.setTag(null);
        this.setRootTag(view);
        // Id 1 belongs to the image and id 2 to the button; onClick maps them to firstAction and
        // secondAction.
        this.buttonListener = new ClickListener(this, 2);
        this.imageListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidate attaches the listeners; the action bits 0x1 and 0x2 alone change
        // no view.
        if ((dirtyFlags & 0x8L) != 0) {
            this.button.setOnClickListener(this.buttonListener);
            this.imageView.setOnClickListener(this.imageListener);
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
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 38 and 39 each store an action, set their bit and request a rebind.
        if (38 == variableId) {
            this.firstAction = (NullaryFunction)variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(38);
            super.requestRebind();
        }
        else if (39 == variableId) {
            this.secondAction = (NullaryFunction)variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(39);
            super.requestRebind();
        }
        else if (76 == variableId) {
            // Accepted but not bound to any view.
            WidgetBannerState widgetBannerState = (WidgetBannerState)variable;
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
        // An id other than 1 or 2 does nothing, and a null action turns the tap into a no-op.
        switch(viewId) {
            case 1: {
                NullaryFunction firstAction = this.firstAction;
                if (firstAction != null) { firstAction.invoke(); }
                break;
            }
            case 2: {
                NullaryFunction secondAction = this.secondAction;
                if (secondAction != null) { secondAction.invoke(); }
                break;
            }
        }
    }
}
