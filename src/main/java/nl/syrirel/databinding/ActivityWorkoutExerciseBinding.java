/*
 * Declares the workout exercise screen's binding: typed handles to its buttons, progress bars,
 * texts, toolbar and content container, plus one bindable WorkoutViewModel slot. The inflate
 * overloads all end in ViewDataBinding.inflateInternal with the same layout id, with the short
 * ones filling in the default component and, without a parent, a null parent and no attaching;
 * bind wraps an existing view tree. setExercise is left to a concrete subclass, while getExercise
 * reads the stored field. The constructor stores the views handed in positionally in the declared
 * order.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.workout.session.WorkoutViewModel;

public abstract class ActivityWorkoutExerciseBinding extends ViewDataBinding {

    @NonNull
    public final Button nextButton;

    @NonNull
    public final Button previousButton;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ProgressBar timerProgress;

    @NonNull
    public final ProgressBar heartRateProgress;

    @NonNull
    public final ProgressBar caloriesProgress;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView counterText;

    /**
     * Starts null and is read back by getExercise; the shown class itself never writes it.
     */
    @Bindable
    public WorkoutViewModel mExercise;

    public ActivityWorkoutExerciseBinding(Object obj, View view, Button nextButton,
            Button previousButton, FrameLayout contentContainer, ProgressBar progressBar,
            TextView titleText, ProgressBar timerProgress, ProgressBar heartRateProgress,
            ProgressBar caloriesProgress, Toolbar toolbar, TextView counterText) {
        // Reserves one local field observer slot for the concrete binding to register an
        // observable with.
        super(obj, view, 1);
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.contentContainer = contentContainer;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.timerProgress = timerProgress;
        this.heartRateProgress = heartRateProgress;
        this.caloriesProgress = caloriesProgress;
        this.toolbar = toolbar;
        this.counterText = counterText;
    }

    @NonNull
    public static ActivityWorkoutExerciseBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload that uses a null parent and attachToParent false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWorkoutExerciseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent the inflated root comes back detached for the caller to place.
        return (ActivityWorkoutExerciseBinding) ViewDataBinding.inflateInternal(inflater, 2131558449, null, false,
                component);
    }

    /**
     * Implemented by the concrete binding, which decides how the value is stored and when the
     * views are rebound.
     */
    public abstract void setExercise(@Nullable WorkoutViewModel exercise);

    @Nullable
    public WorkoutViewModel getExercise() {
        // Returns null until a value has been set.
        return mExercise;
    }

    @NonNull
    public static ActivityWorkoutExerciseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Same as the four-argument form but with the default binding component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWorkoutExerciseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is true the tree is added to parent during this call; otherwise
        // parent only supplies the root's layout params.
        return (ActivityWorkoutExerciseBinding) ViewDataBinding.inflateInternal(inflater, 2131558449, parent,
                attachToParent, component);
    }

    public static ActivityWorkoutExerciseBinding bind(@NonNull View view) {
        // The cast holds only for a view tree inflated from this same layout id.
        return (ActivityWorkoutExerciseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                2131558449);
    }
}
