/*
 * Declares the workout overview screen's binding: typed handles to its header texts, cover image,
 * loading indicator, motion layout, toolbar and list, plus a nested binding for an included button
 * layout. All inflate overloads end in ViewDataBinding.inflateInternal with the same layout id;
 * the short ones fill in the default component and, without a parent, a null parent and no
 * attaching. bind wraps an existing view tree. The constructor stores the views and nested binding
 * passed in by a concrete subclass, positionally in the declared order.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.syrirel.app.generic.view.MemorySafeEpoxyRecyclerView;

public abstract class ActivityWorkoutOverviewBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final MotionLayout motionLayout;

    /**
     * A nested binding for an included layout, so its rebinding and lifecycle are driven from the
     * subclass together with this binding.
     */
    @NonNull
    public final ViewButtonBinding buttonBinding;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final MemorySafeEpoxyRecyclerView recyclerView;

    public ActivityWorkoutOverviewBinding(Object obj, View view, ImageButton backButton,
            TextView titleText, TextView dateText, TextView timeText, ImageView coverImage,
            ProgressBar loadingProgress, MotionLayout motionLayout, ViewButtonBinding buttonBinding,
            TextView durationText, Toolbar toolbar, TextView subtitleText,
            MemorySafeEpoxyRecyclerView recyclerView) {
        // One local field observer slot, used by the concrete binding to watch the included button
        // binding as local field 0.
        super(obj, view, 1);
        this.backButton = backButton;
        this.titleText = titleText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.coverImage = coverImage;
        this.loadingProgress = loadingProgress;
        this.motionLayout = motionLayout;
        this.buttonBinding = buttonBinding;
        this.durationText = durationText;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityWorkoutOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload that passes a null parent and attachToParent false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWorkoutOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent the inflated root is returned detached, so the caller must attach it.
        return (ActivityWorkoutOverviewBinding) ViewDataBinding.inflateInternal(inflater, 2131558450, null, false,
                component);
    }

    @NonNull
    public static ActivityWorkoutOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Same as the four-argument form but with the default binding component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWorkoutOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is true the inflated tree is added to parent during this call;
        // otherwise parent only gives the root its layout params.
        return (ActivityWorkoutOverviewBinding) ViewDataBinding.inflateInternal(inflater, 2131558450, parent,
                attachToParent, component);
    }

    public static ActivityWorkoutOverviewBinding bind(@NonNull View view) {
        // The cast holds only for a view tree inflated from this same layout id.
        return (ActivityWorkoutOverviewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                2131558450);
    }
}
