/*
 * Binds one workout row of a series list to an ExploreListItem.Item, plus a row callback and a
 * click listener for the menu button. setVariable records which of the three changed as bits in
 * mDirtyFlags. executeBindings snapshots and clears those bits, reads every workout property once,
 * derives the subtitle text and the visibility conditions, then writes only the views whose bits
 * are set. The row click goes through mCallback2 to onClick(), which calls mItemState, while the
 * menu button gets a reusable OnClickListenerImpl wrapping mClickListener.
 */
package nl.syrirel.databinding;

import app.bindings.DebouncedClickBindings;
import app.bindings.HighlightTextBindings;
import app.bindings.ImageBindings;
import app.bindings.VisibilityBindings;
import app.callbacks.NullaryFunction;
import kotlin.jvm.functions.Function0;
import app.explore3.ExploreListItem;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlinx.datetime.Instant;

import listeners.ClickDispatcher;

public final class ListSeriesDetailsWorkoutItemBindingImpl extends ListSeriesDetailsWorkoutItemBinding implements ClickDispatcher.Listener {

    /**
     * Sends two layout ids to slots 9 and 10, which the constructor casts to Space and Barrier.
     * mapBindings is sized 11, so slots run from 0 to 10.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363134, 9);
        sViewsWithIds.put(2131361985, 10);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final ClickDispatcher mCallback2;
    /**
     * Made on first use and then kept for the life of the binding. Each rebind only swaps its
     * value, so the menu button is given at most this one wrapper object.
     */
    public ListSeriesDetailsWorkoutItemBindingImpl.OnClickListenerImpl mClickListenerImpl;

    public ListSeriesDetailsWorkoutItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ListSeriesDetailsWorkoutItemBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The base constructor's parameter order decides which slot lands in which field. Moving a
        // cast here without changing that order hands the wrong view to a field.
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (ImageButton) bindings[8]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            );
        // type checks of the views that have no binding field
        Barrier barrier = (Barrier) bindings[10];
        Space space = (Space) bindings[9];
        this.icon.setTag(null);
        this.titleView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        this.timeView.setTag(null);
        this.detailView.setTag(null);
        this.menuButton.setTag(null);
        this.statusIcon.setTag(null);
        this.badgeView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickDispatcher(this);
        // Sets 0x8, which lies inside both 0x9 and 0xc, so the first pass fills the texts, both
        // listeners and the clipping.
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
        if (34 == variableId) {
            // This field and its two siblings are declared in the base type, and only these three
            // ids are accepted. Any other id changes nothing and returns false.
            this.mWorkout = (ExploreListItem.Item) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(34);
            super.requestRebind();
        }
        else if (46 == variableId) {
            this.mItemState = (NullaryFunction) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(46);
            super.requestRebind();
        }
        else if (48 == variableId) {
            this.mClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(48);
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
        java.lang.String workoutSubtitle = null;
        ExploreListItem.Item workout = mWorkout;
        java.lang.String workoutProficiency = null;
        int workoutCompletedCount = 0;
        java.lang.String workoutDuration = null;
        java.lang.String workoutTitle = null;
        boolean workoutTrainingWasCompleted = false;
        boolean workoutLastPerformedAtNotNull = false;
        View.OnClickListener clickListener = mClickListener;
        java.lang.String workoutStatusImageUrl = null;
        Instant workoutLastPerformedAt = null;
        boolean workoutIsFavorite = false;
        OnClickListenerImpl clickListenerImpl = null;

        // Worked case: setting only the workout gives 0x1, and 0x1 & 0x9 = 0x1, so all row data is
        // recomputed. Setting only the click listener gives 0x4, which fails 0x9 but passes 0xc,
        // so only the menu button listener is replaced.
        if ((dirtyFlags & 0x9L) != 0) {

                // When the item is null the defaults are used. The subtitle is still formatted,
                // with a count of 0, lastPerformedAt counts as absent, and trainingWasCompleted
                // and isFavorite are false.
                if (workout != null) {
                    // read workout.statusImageUrl
                    workoutStatusImageUrl = workout.getImageUrl();
                    // read workout.completedCount
                    workoutCompletedCount = workout.getCompletedCount();
                    // read workout.duration
                    workoutDuration = workout.getDuration();
                    // read workout.lastPerformedAt
                    workoutLastPerformedAt = workout.getLastPerformedAt();
                    // read workout.trainingWasCompleted
                    workoutTrainingWasCompleted = workout.getTrainingWasCompleted();
                    // read workout.proficiency
                    workoutProficiency = workout.getProficiency();
                    // read workout.title
                    workoutTitle = workout.getTitle();
                    // read workout.isFavorite
                    workoutIsFavorite = workout.isFavorite();
                }

                // subtitle text with workout.completedCount
                workoutSubtitle = subtitleView.getResources().getString(2132017700, Integer.valueOf(workoutCompletedCount));
                // read workout.lastPerformedAt != null
                workoutLastPerformedAtNotNull = (workoutLastPerformedAt) != (null);
        }

        // --- get the click listener impl
        if (((dirtyFlags & 0xcL) != 0) && (clickListener != null)) {
            // The wrapper is needed only when a non-null listener arrives on a pass that touches
            // bit 0x4 or 0x8.
            if (this.mClickListenerImpl == null) {
                this.mClickListenerImpl = new OnClickListenerImpl();
            }
            clickListenerImpl = this.mClickListenerImpl;
            // Because the wrapper is reused, a new listener replaces the old one instead of adding
            // a second.
            clickListenerImpl.value = clickListener;
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // The icon and the title view share one condition: setShow gets true only when the
            // workout has a lastPerformedAt value.
            VisibilityBindings.setShow(this.icon, workoutLastPerformedAtNotNull, null);
            VisibilityBindings.setShow(this.titleView, workoutLastPerformedAtNotNull, null);
            HighlightTextBindings.setHighlightedText(this.subtitleView, workoutSubtitle);
            // The subtitle text is written even when setShow gets false for it, so it is already
            // current when trainingWasCompleted turns true.
            VisibilityBindings.setShow(this.subtitleView, workoutTrainingWasCompleted, null);
            HighlightTextBindings.setHighlightedText(this.timeView, workoutProficiency);
            HighlightTextBindings.setHighlightedText(this.detailView, workoutDuration);
            this.menuButton.setSelected(workoutIsFavorite);
            ImageBindings.setSrc(this.statusIcon, workoutStatusImageUrl);
            HighlightTextBindings.setHighlightedText(this.badgeView, workoutTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The row's own click is debounced and wired once per full invalidation, and the
            // callback object itself stays the same.
            DebouncedClickBindings.setOnDebouncedClick(this.mboundView0, mCallback2);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.statusIcon.setClipToOutline(true);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null click listener, clickListenerImpl is still null here, so the menu button
            // loses its listener. The cached wrapper keeps its old value but is no longer
            // attached.
            this.menuButton.setOnClickListener(clickListenerImpl);
        }
    }
    // --- Listener Stub Implementations
    public static final class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Assigned just before the wrapper is attached. onClick forwards to it without a null
         * check, so it must be set whenever the wrapper is in use.
         */
        public View.OnClickListener value;
        @Override
        public final void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
    // callback impls
    @Override
    public final void onClick() {
        // itemState != null
        boolean itemStateJavaLangObjectNull = false;
        // itemState
        Function0 itemState = mItemState;

        // mItemState is read at click time, so a newer callback takes effect without a rebind, and
        // a null one makes the row click do nothing.
        itemStateJavaLangObjectNull = (itemState) != (null);
        if (itemStateJavaLangObjectNull) {
            itemState.invoke();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): workout
        flag 1 (0x2L): itemState
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
