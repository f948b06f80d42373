/*
 * Fills a recent-explore row from a BraviVelItem and wires two click paths. The favorite button
 * gets the bound View.OnClickListener through a reusable forwarding wrapper. The root layout gets
 * a ClickDispatcher that calls back into onClick to run the retry action. mapBindings locates the
 * views once, and the dirty bits (0x1 item, 0x2 click listener, 0x4 retry action, 0x8 full pass)
 * decide what executeBindings refreshes.
 */
package nl.syrirel.databinding;

import kotlin.jvm.functions.Function0;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindings.DebouncedClickBindings;
import app.bindings.HighlightTextBindings;
import app.bindings.ImageBindings;
import listeners.ClickDispatcher;
import app.zenvelor.BraviVelItem;

public final class ListExploreRecentItemBindingImpl extends ListExploreRecentItemBinding implements ClickDispatcher.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.space takes slot 6 of the seven mapBindings slots; it has no field, so no binding
        // writes to it.
        sViewsWithIds.put(nl.syrirel.R.id.space, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Created in the constructor with this as its listener and handed to DebouncedClickBindings
     * for the root during a full pass.
     */
    @Nullable
    public final ClickDispatcher mCallback2;
    // values
    public OnClickListenerImpl clickListenerImpl;

    // Invokes the retry action when the root layout is clicked
    @Override
    public final void onClick() {
        // Reads mRetryAction at click time, so the action set most recently is invoked even if no
        // binding pass has run since; with none set, the click does nothing.
        Function0 retryAction = mRetryAction;
        // RetryAction != null
        boolean retryActionNotNull = (retryAction) != (null);
        if (retryActionNotNull) {
            retryAction.invoke();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ListExploreRecentItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Seven slots: 0 is the root ConstraintLayout, 1 to 5 are the row views and 6 is the space
        // view from sViewsWithIds; null means no included layouts.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ListExploreRecentItemBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root
            , (ImageButton) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , bindingComponent
            );
        // Clears the tags mapBindings found on each view; setRootTag then records this binding on
        // the root.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.favoriteButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imageView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        mCallback2 = new ClickDispatcher(this);
        // The field initializer set every bit; invalidateAll narrows that to 0x8, which alone
        // satisfies all three masks, and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            this.mItem = (BraviVelItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(34);
            super.requestRebind();
        }
        else if (48 == variableId) {
            this.mClickListener = (android.view.View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(48);
            super.requestRebind();
        }
        else if (46 == variableId) {
            this.mRetryAction = (Function0) variable;
            synchronized(this) {
                // No mask in executeBindings tests bit 0x4; a new retry action needs no view
                // update because onClick reads the field directly.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(46);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemIsFavorite = false;
        java.lang.String itemImageUrl = null;
        java.lang.String itemProficiency = null;
        // ClickListener == null
        boolean clickListenerJavaLangObjectNull = false;
        java.lang.String itemTitle = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        OnClickListenerImpl clickListenerValue = null;
        BraviVelItem item = mItem;
        java.lang.String itemDuration = null;

        // Mask 0x9 means a new item or a full pass. A null item leaves favorite false and every
        // string null, and these values are still passed to the views.
        if ((dirtyFlags & 0x9L) != 0) {
                if (item != null) {
                    // read item.isFavorite
                    itemIsFavorite = item.isFavorite();
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.proficiency
                    itemProficiency = item.getProficiency();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.duration
                    itemDuration = item.getDuration();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // Binding value clickListener == null
                clickListenerJavaLangObjectNull = (clickListener) == (null);
                // One OnClickListenerImpl is reused and only its target is swapped. When the
                // listener is null, clickListenerValue stays null, so setOnClickListener(null)
                // removes the button's listener.
                if (!clickListenerJavaLangObjectNull) {
                        clickListenerValue = clickListenerImpl;
                        if (clickListenerValue == null) {
                            clickListenerValue = new OnClickListenerImpl();
                            clickListenerImpl = clickListenerValue;
                        }
                        clickListenerValue.value = clickListener;
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Getters map to views as follows: proficiency to titleView, duration to subtitleView
            // and title to priceView. The favorite flag sets the button's selected state, and the
            // image URL goes through ImageBindings.
            HighlightTextBindings.setHighlightedText(this.titleView, itemProficiency);
            HighlightTextBindings.setHighlightedText(this.subtitleView, itemDuration);
            this.favoriteButton.setSelected(itemIsFavorite);
            ImageBindings.setSrc(this.imageView, itemImageUrl);
            HighlightTextBindings.setHighlightedText(this.priceView, itemTitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.favoriteButton.setOnClickListener(clickListenerValue);
        }
        // Only a full pass (0x8) attaches the debounced root click and outline clipping, so both
        // are set once per invalidateAll. setClipToOutline is called only at API 21 or above,
        // where it exists.
        if ((dirtyFlags & 0x8L) != 0) {
            DebouncedClickBindings.setOnDebouncedClick(this.mboundView0, mCallback2);
            if(getBuildSdkInt() >= 21) { this.imageView.setClipToOutline(true); }
        }
    }
    // Listener Stub Implementations
    public static final class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Assigned only from a non-null listener before the wrapper is attached, so a click that
         * reaches the wrapper always finds a target.
         */
        public android.view.View.OnClickListener value;

        @Override
        public final void onClick(android.view.View view) {
             value.onClick(view);
        }
    }
}
