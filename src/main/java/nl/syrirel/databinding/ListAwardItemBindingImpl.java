/*
 * Keeps three image-and-text slots of an award row in step with their bound values and routes taps
 * on the three images to caller-supplied actions. setVariable stores a value by id, sets one dirty
 * bit and asks for a rebind. executeBindings later swaps the bits out under the lock and applies
 * only the bindings whose mask overlaps them. invalidateAll sets bit 0x800, which every mask
 * includes, so the first pass after construction applies every binding and attaches the click
 * listeners. Each tap goes through a ClickListener whose id chooses which action field onClick
 * reads at that moment.
 */
package nl.syrirel.databinding;

import app.bindings.HighlightTextBindings;
import app.bindings.ImageBindings;
import app.callbacks.NullaryFunction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import listeners.ClickListener;

public final class ListAwardItemBindingImpl extends ListAwardItemBinding implements ClickListener.Listener  {

    /**
     * Bits: 0x1 secondAction, 0x2 thirdText, 0x4 firstText2, 0x8 firstAction, 0x10 secondImageUrl,
     * 0x20 thirdAction, 0x40 secondVisibility, 0x80 secondText2, 0x100 thirdImageUrl, 0x200
     * firstImageUrl, 0x400 firstVisibility, 0x800 invalidateAll. The starting value of -1 is
     * replaced by the invalidateAll call at the end of the constructor.
     */
    public long mDirtyFlags = -1L;
    
    /**
     * The listeners carry the fixed ids 1 to 3 that onClick switches on.
     */
    @Nullable
    public final ClickListener thirdClickListener;
    
    @Nullable
    public final ClickListener secondClickListener;
    
    @Nullable
    public final ClickListener firstClickListener;

    public ListAwardItemBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        // mapBindings fills seven slots: slot 0 is the root layout, the odd slots 1, 3 and 5 are
        // the images, and the even slots 2, 4 and 6 are the texts.
        this(view, component, mapBindings(component, view, 7, null, null));
    }

    // The views are mapped once and handed to the super constructor.
    private ListAwardItemBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, ((ImageView) bindings[1]), ((ImageView) bindings[3]), ((ImageView) bindings[5]), ((TextView) bindings[2]), ((TextView) bindings[4]), ((TextView) bindings[6]));
        // Clears the tags of every mapped view, the root included, once the views have been found.
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText2.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        this.setRootTag(view);
        // The listeners are created before invalidateAll so that the first executeBindings has
        // them to attach.
        this.secondClickListener = new ClickListener(this, 2);
        this.thirdClickListener = new ClickListener(this, 3);
        this.firstClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setVariable on another thread then
        // either lands in this pass or leaves its bit set for the next one, so its change is not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value is read into a local once, so one consistent value is applied throughout this
        // pass.
        String thirdText = this.thirdText;
        String firstText2 = this.firstText2;
        String secondImageUrl = this.secondImageUrl;
        Integer secondVisibility = this.secondVisibility;
        String secondText2 = this.secondText2;
        String thirdImageUrl = this.thirdImageUrl;
        String firstImageUrl = this.firstImageUrl;
        Integer firstVisibility = this.firstVisibility;
        
        int secondVisibilityImpl = 0;
        boolean secondVisibilityNull = false;
        int firstVisibilityImpl = 0;
        boolean firstVisibilityNull = false;
        // Bits 0x1000 to 0x8000 exist only in this local copy and record whether each visibility
        // was null; they are never stored back into mDirtyFlags.
        if ((0x840L & dirtyFlags) != 0) {
            secondVisibilityNull = (secondVisibility) == (null);
            if((dirtyFlags & 0x840L) != 0) { if(secondVisibilityNull) { dirtyFlags |= (0x8000L); } else { dirtyFlags |= (0x4000L); }}
        } if ((0xc00L & dirtyFlags) != 0) {
            firstVisibilityNull = (firstVisibility) == null;
            if ((dirtyFlags & 0xc00L) != 0) { if (firstVisibilityNull) { dirtyFlags |= (0x2000L); } else { dirtyFlags |= (0x1000L); } }
        }
        // A null visibility leaves the result at 0, which is View.VISIBLE; a non-null Integer is
        // unboxed. Example: firstVisibility 8 with flags 0x400 gives firstVisibilityImpl 8.
        if ((dirtyFlags & 0xc00L) != 0) { 
            if  (!firstVisibilityNull) { firstVisibilityImpl = (firstVisibility); } 
        }
        if ((dirtyFlags & 0x840L) != 0) { 
            if (!secondVisibilityNull) {secondVisibilityImpl = (secondVisibility);} 
        }
        // Listeners are attached only on a full invalidate. Changing an action needs no rebind
        // because onClick reads the action fields at the moment of the tap.
        if ((dirtyFlags & 0x800L) != 0) {
            this.firstImage.setOnClickListener(this.firstClickListener);
            this.secondImage.setOnClickListener(this.secondClickListener);
            this.thirdImage.setOnClickListener(this.thirdClickListener);
        }
        // Each mask is 0x800 plus the bit of its own value. Example: setVariable(22, url) leaves
        // the flags at 0x10, so of these lines only the 0x810 one fires and only the second image
        // reloads.
        if ((dirtyFlags & 0xa00L) != 0) { ImageBindings.setSrc(this.firstImage, firstImageUrl); }
        if ((dirtyFlags & 0x810L) != 0) { ImageBindings.setSrc(this.secondImage, secondImageUrl); }
        if ((dirtyFlags & 0xc00L) != 0) { this.secondImage.setVisibility(firstVisibilityImpl); this.secondText.setVisibility(firstVisibilityImpl); }
        if ((dirtyFlags & 0x900L) != 0) { ImageBindings.setSrc(this.thirdImage, thirdImageUrl); }
        if ((dirtyFlags & 0x840L) != 0) { this.thirdImage.setVisibility(secondVisibilityImpl); this.thirdText2.setVisibility(secondVisibilityImpl); }
        // Texts go through HighlightTextBindings; a null string is passed on as it is.
        if ((dirtyFlags & 0x804L) != 0) { HighlightTextBindings.setHighlightedText(this.firstText, firstText2); }
        if ((dirtyFlags & 0x880L) != 0) { HighlightTextBindings.setHighlightedText(this.secondText, secondText2); }
        if ((dirtyFlags & 0x802L) != 0) { HighlightTextBindings.setHighlightedText(this.thirdText2, thirdText); }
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
            mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each known id stores the cast value, sets its own bit, notifies observers of that id and
        // requests a rebind. null is accepted for every id, while an object of the wrong type
        // throws ClassCastException before any state changes.
        if (5 == variableId) {
            this.secondAction = (NullaryFunction)variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
        }
        else if (74 == variableId) { 
            this.thirdText = (String)variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(74);
            super.requestRebind();
        }
        else if (72 == variableId) {
            this.firstText2 = (String)variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(72);
            super.requestRebind();
        }
        else if (4 == variableId) {
            this.firstAction = (NullaryFunction)variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        else if (22 == variableId) {
            this.secondImageUrl = (String)variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(22);
            super.requestRebind();
        }
        else if (7 == variableId) {
            this.thirdAction = (NullaryFunction)variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        }
        else if (8 == variableId) {
            this.secondVisibility = (Integer)variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        }
        else if (73 == variableId) {
            this.secondText2 = (String)variable;
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(73);
            super.requestRebind();
        }
        else if (23 == variableId) {
            this.thirdImageUrl = (String)variable;
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(23);
            super.requestRebind();
        }
        else if (21 == variableId) {
            this.firstImageUrl = (String)variable;
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(21);
            super.requestRebind();
        }
        else if (6 == variableId) {
            this.firstVisibility = (Integer)variable;
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        else { variableSet = false; }

        // False tells the caller that the id belongs to no variable of this layout.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    public void onClick(int viewId, View view) {
        // The id comes from the ClickListener that fired. An unknown id does nothing, and a null
        // action turns the tap into a no-op.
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
            case 3: {
                NullaryFunction thirdAction = this.thirdAction;
                if (thirdAction != null) { thirdAction.invoke(); }
                break;
            }
        }
    }
}
