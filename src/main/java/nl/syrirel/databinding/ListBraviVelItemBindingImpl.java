/*
 * Keeps one BraviVelItem row's views in step with three variables: the lesson item, a row action
 * and a favoriteButton callback. setVariable stores a value, sets its bit in mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears the bits under the instance lock and
 * touches only the views those bits cover. Lesson text, image and favorite state are rebound on
 * bit 0x1, while both click listeners are attached on bit 0x8, which invalidateAll sets. The two
 * callbacks read mOnAction and mOnButtonClick only when a click happens, so changing them needs no
 * view update.
 */
package nl.syrirel.databinding;

import app.bindings.DebouncedClickBindings;
import app.bindings.HighlightTextBindings;
import app.bindings.ImageBindings;
import app.callbacks.NullaryFunction;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.zenvelor.BraviVelItem;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import listeners.ClickDispatcher;
import listeners.ClickListener;

public final class ListBraviVelItemBindingImpl extends ListBraviVelItemBinding implements ClickDispatcher.Listener, ClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps two layout view ids to slots 6 and 7 of the bindings array, which the constructor
        // casts to View and Barrier. These views get no fields, but a layout that puts another
        // view type there fails at construction with ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362186, 6);
        sViewsWithIds.put(2131361986, 7);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final ClickDispatcher mCallback5;
    @Nullable
    public final ClickListener mCallback6;

    public ListBraviVelItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills an array of 8 slots, indices 0 to 7, from the root's tagged views plus
        // sViewsWithIds, so every index used below must stay under 8.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ListBraviVelItemBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Positional: bindings[5] is favoriteButton, [1] thumbnail, [3] duration, [4] subtitle and
        // [2] title, following the base constructor's order.
        super(root
            , (ImageButton) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , bindingComponent
            );
        // type checks of the views that have no binding field
        Barrier barrier = (Barrier) bindings[7];
        View separator = (View) bindings[6];
        // Each setTag(null) clears the tag of a view after mapBindings has already placed it in
        // the array.
        this.durationView.setTag(null);
        this.favoriteButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        this.thumbnailView.setTag(null);
        this.titleView.setTag(null);
        // Links this binding to the root view so the library can find it from that view later.
        setRootTag(root);
        // listeners
        mCallback5 = new ClickDispatcher(this);
        // Both listener objects are built once and reused on every rebind. The 2 comes back as the
        // callback id in onClick(int, View), which ignores it because this class has only one such
        // listener.
        mCallback6 = new ClickListener(this, 2);
        // Starts with flag 0x8, so the first executeBindings pass binds every view, because 0x8
        // falls inside both masks it tests.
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
    @SuppressWarnings("unchecked")
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id follows the same order: store the field, set its bit under the lock,
        // notify observers, then request a rebind. A value of the wrong type throws
        // ClassCastException before any flag changes.
        if (34 == variableId) {
            this.mLesson = (BraviVelItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(34);
            super.requestRebind();
        }
        else if (57 == variableId) {
            this.mOnAction = (NullaryFunction) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(57);
            super.requestRebind();
        }
        else if (47 == variableId) {
            // Only the raw Function1 type is checked here. Wrong type arguments show up later,
            // when invoke receives the View.
            this.mOnButtonClick = (Function1<View, Unit>) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(47);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside the lesson object are not
        // seen. Only setVariable or invalidateAll refreshes the row.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside one lock means a setVariable that runs during this
        // pass is picked up by the next pass and not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String lessonProficiency = null;
        java.lang.String lessonDuration = null;
        boolean lessonIsFavorite = false;
        BraviVelItem lesson = mLesson;
        java.lang.String lessonImageUrl = null;
        java.lang.String lessonTitle = null;

        // 0x9 covers the lesson bit and the initial bit. Setting only the lesson gives 0x1 & 0x9 =
        // 0x1, so the row is rebound. Setting only onAction gives 0x2 & 0x9 = 0 and 0x2 & 0x8 = 0,
        // so no view changes.
        if ((dirtyFlags & 0x9L) != 0) {

                // With a null lesson the defaults stay: every text and the image URL receive null
                // and the favorite button is deselected.
                if (lesson != null) {
                    // read lesson.proficiency
                    lessonProficiency = lesson.getProficiency();
                    // read lesson.duration
                    lessonDuration = lesson.getDuration();
                    // read lesson.isFavorite
                    lessonIsFavorite = lesson.isFavorite();
                    // read lesson.imageUrl
                    lessonImageUrl = lesson.getImageUrl();
                    // read lesson.title
                    lessonTitle = lesson.getTitle();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            HighlightTextBindings.setHighlightedText(this.durationView, lessonDuration);
            this.favoriteButton.setSelected(lessonIsFavorite);
            HighlightTextBindings.setHighlightedText(this.subtitleView, lessonProficiency);
            ImageBindings.setSrc(this.thumbnailView, lessonImageUrl);
            HighlightTextBindings.setHighlightedText(this.titleView, lessonTitle);
        }
        // Bit 0x8 is set only by invalidateAll, so listeners and outline clipping are applied on
        // the first pass and after each full invalidation, not on every variable change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.favoriteButton.setOnClickListener(mCallback6);
            DebouncedClickBindings.setOnDebouncedClick(this.mboundView0, mCallback5);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.thumbnailView.setClipToOutline(true);
            }
        }
    }
    // callback impls
    @Override
    public final void onClick() {
        // onAction != null
        boolean onActionJavaLangObjectNull = false;
        // onAction
        NullaryFunction onAction = mOnAction;

        // mOnAction is read at click time, so the newest value takes effect without a rebind. When
        // it is null the row click is ignored.
        onActionJavaLangObjectNull = (onAction) != (null);
        if (onActionJavaLangObjectNull) {
            onAction.invoke();
        }
    }
    @Override
    public final void onClick(int __internalCallbackId, View callbackArg_0) {
        // onButtonClick != null
        boolean onButtonClickJavaLangObjectNull = false;
        // onButtonClick
        Function1<View, Unit> onButtonClick = mOnButtonClick;

        // The same rule holds for the favorite button: the clicked View is handed to
        // mOnButtonClick, and a null callback makes the click do nothing.
        onButtonClickJavaLangObjectNull = (onButtonClick) != (null);
        if (onButtonClickJavaLangObjectNull) {
            onButtonClick.invoke(callbackArg_0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lesson
        flag 1 (0x2L): onAction
        flag 2 (0x4L): onButtonClick
        flag 3 (0x8L): null
    flag mapping end*/
}
