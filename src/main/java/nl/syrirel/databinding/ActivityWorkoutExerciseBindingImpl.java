/*
 * Data binding for the guided exercise screen that only tracks whether a pass is pending. A dirty
 * word is set by invalidateAll and cleared by executeBindings, and hasPendingBindings reads it,
 * each under the object's lock. setVariable routes the exercise id to setExercise and refuses any
 * other id.
 */
package nl.syrirel.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import app.workout.session.WorkoutViewModel;
import nl.syrirel.BR;

/**
 * Binding of the guided exercise screen. The exercise variable is kept for the screen; no view
 * expression reads it, so a pass only clears the dirty state.
 */
public final class ActivityWorkoutExerciseBindingImpl extends ActivityWorkoutExerciseBinding {

    public ActivityWorkoutExerciseBindingImpl(Object component, View root, Button nextButton,
            Button previousButton, FrameLayout contentContainer, ProgressBar progressBar,
            TextView titleText, ProgressBar timerProgress, ProgressBar heartRateProgress,
            ProgressBar caloriesProgress, Toolbar toolbar, TextView counterText) {
        super(component, root, nextButton, previousButton, contentContainer, progressBar, titleText,
                timerProgress, heartRateProgress, caloriesProgress, toolbar, counterText);
        // Starting dirty makes the first pass run, so hasPendingBindings reports true until it
        // has.
        invalidateAll();
    }

    @Override
    public void setExercise(@Nullable WorkoutViewModel exercise) {
        this.mExercise = exercise;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false for an unknown id tells the caller this layout does not declare that
        // variable, as the setVariable contract of data binding expects.
        if (variableId != BR.exercise) return false;
        setExercise((WorkoutViewModel) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only one used; it marks the whole layout for rebinding.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no change callback can make this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags;
}
