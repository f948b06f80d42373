/*
 * Declares the workout completion screen's binding: typed handles to its views plus a nested
 * binding for an included statistics layout. All inflate overloads end in
 * ViewDataBinding.inflateInternal with the same layout id, the short ones filling in the default
 * component and, without a parent, a null parent and no attaching. bind wraps an existing view
 * tree. The constructor stores the views and nested binding passed in by a concrete subclass,
 * positionally in the declared order.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public abstract class ActivityWorkoutCompletedBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ImageView trophyImage;

    @NonNull
    public final Button continueButton;

    @NonNull
    public final KonfettiView confettiView;

    /**
     * A nested binding rather than a view, so its invalidation and rebinding are driven by the
     * subclass along with this binding.
     */
    @NonNull
    public final ViewWorkoutStatisticsBinding statisticsBinding;

    @NonNull
    public final TextView caloriesText;

    @NonNull
    public final TextView durationText;

    public ActivityWorkoutCompletedBinding(Object obj, View view, ImageView backgroundImage,
            ImageButton closeButton, ImageView trophyImage, Button continueButton,
            KonfettiView confettiView, ViewWorkoutStatisticsBinding statisticsBinding,
            TextView caloriesText, TextView durationText) {
        // Reserves one local field observer slot, which the concrete binding uses to watch the
        // included statistics binding as local field 0.
        super(obj, view, 1);
        this.backgroundImage = backgroundImage;
        this.closeButton = closeButton;
        this.trophyImage = trophyImage;
        this.continueButton = continueButton;
        this.confettiView = confettiView;
        this.statisticsBinding = statisticsBinding;
        this.caloriesText = caloriesText;
        this.durationText = durationText;
    }

    @NonNull
    public static ActivityWorkoutCompletedBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload that passes a null parent and attachToParent false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWorkoutCompletedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent the inflated root is returned detached for the caller to place.
        return (ActivityWorkoutCompletedBinding) ViewDataBinding.inflateInternal(inflater, 2131558448, null, false,
                component);
    }

    @NonNull
    public static ActivityWorkoutCompletedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Same as the four-argument form but with the default binding component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWorkoutCompletedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is true the tree is added to parent during this call; otherwise
        // parent only provides layout params for the root.
        return (ActivityWorkoutCompletedBinding) ViewDataBinding.inflateInternal(inflater, 2131558448, parent,
                attachToParent, component);
    }

    public static ActivityWorkoutCompletedBinding bind(@NonNull View view) {
        // The cast holds only for a view tree inflated from this same layout id.
        return (ActivityWorkoutCompletedBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                2131558448);
    }
}
