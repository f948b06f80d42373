/*
 * Keeps a venue row in step with its text and routes clicks on the text view and the action button
 * to two NullaryFunction variables. setVariable marks one of three bits and requests a rebind.
 * executeBindings sets both listeners on bit 0x8 and rewrites the text when bit 0x2 or 0x8 is set.
 * Both listeners call back into onClick(int, View), which picks the variable by callback id and
 * invokes it if it is not null.
 */
package nl.syrirel.databinding;

import app.bindings.HighlightTextBindings;
import app.callbacks.NullaryFunction;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import listeners.ClickListener;

public final class ListVenueItemBindingImpl extends ListVenueItemBinding implements ClickListener.Listener {

    // listeners
    @Nullable
    public final ClickListener mCallback3;
    @Nullable
    public final ClickListener mCallback4;

    public ListVenueItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // With no id map, mapBindings fills slots 0 to 2 only from tagged views. Slot 0 is the
        // LinearLayout root, whose tag is cleared below.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private ListVenueItemBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (ImageButton) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 1);
        // Callback ids 1 and 2 must match the cases in onClick: 1 for the text view, 2 for the
        // action button.
        mCallback4 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // The two action bits, 0x1 and 0x4, are recorded, but neither passes a mask in
        // executeBindings, because the actions are read at click time.
        if (51 == variableId) {
            this.mButtonAction = (NullaryFunction) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(51);
            super.requestRebind();
        }
        else if (35 == variableId) {
            this.mText = (java.lang.String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(35);
            super.requestRebind();
        }
        else if (56 == variableId) {
            this.mTextAction = (NullaryFunction) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(56);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;

        if ((dirtyFlags & 0x8L) != 0) {
            this.textView.setOnClickListener(mCallback3);
            this.actionButton.setOnClickListener(mCallback4);
        }
        // 0xa is the text bit 0x2 plus 0x8. Setting the text gives 0x2 & 0xa = 0x2 and rewrites
        // it, while setting textAction gives 0x4 & 0xa = 0, so the text view is left alone.
        if ((dirtyFlags & 0xaL) != 0) {
            HighlightTextBindings.setHighlightedText(this.textView, text);
        }
    }
    // callback impls
    @Override
    public final void onClick(int __internalCallbackId, View callbackArg_0) {
        // An id other than 1 or 2 falls through the switch and does nothing, and a null action
        // also makes its click do nothing.
        switch(__internalCallbackId) {
            case 1: {
                // textAction
                NullaryFunction textAction = mTextAction;
                if (textAction != null) {
                    textAction.invoke();
                }
                return;
            }
            case 2: {
                // buttonAction
                NullaryFunction buttonAction = mButtonAction;
                if (buttonAction != null) {
                    buttonAction.invoke();
                }
                return;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonAction
        flag 1 (0x2L): text
        flag 2 (0x4L): textAction
        flag 3 (0x8L): null
    flag mapping end*/
}
