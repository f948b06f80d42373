/*
 * Turns screen state and callbacks into plain function objects. Some read a current value: scroll
 * offset, shared preferences, loader state or animation progress. Others act: they toggle
 * expansion or confirm a filter. The workout argument provider pulls three serializable extras
 * from the activity intent and builds a navigator only when the exercise list is present. Nothing
 * is cached, so each invocation reads or acts on the wrapped object again.
 */
package app.ui

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.compose.foundation.ScrollState
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.components.ExpandState
import app.ui.util.launchCatching as launchWithErrorHandler
import app.exercise.Exercise
import app.exercise.WorkoutExercises
import app.features.FeaturePreferences
import app.filter5.ShowResultsClickJob
import app.loader.ContentLoader
import app.monitoring.Monitoring
import app.swap.WorkoutExerciseArgs
import app.workout.session.WorkoutExerciseNavigator
import nl.syrirel.app.explore.maincategories.filter.FilterMainCategoryTrainingsActivity
import nl.syrirel.app.workout.exercise.WorkoutExerciseActivity
import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel

class ScrollValueProvider(val scrollState: ScrollState) : () -> Int {
    override fun invoke(): Int = scrollState.value
}

class FeaturePreferencesProvider(val featurePreferences: FeaturePreferences) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences {
        // Opens the preferences file by name in private mode on each call; Android hands back the
        // same instance for the same name within a process.
        return featurePreferences.context.getSharedPreferences("feature_preferences", Context.MODE_PRIVATE)
    }
}

class ExpandToggleAction(val state: ExpandState) : () -> Unit {
    override fun invoke() {
        // Flips the flag, so two calls in a row leave it where it started.
        state.expanded.value = !state.expanded.value
    }
}

// Reads the workout extras from the launching intent; null when there is no intent
class WorkoutExerciseArgsProvider(
    val activity: WorkoutExerciseActivity
) : () -> WorkoutExerciseArgs? {
    /**
     * The untyped getSerializableExtra overload is deprecated from API 33, and the branches for
     * older devices still use it.
     */
    @Suppress("DEPRECATION")
    override fun invoke(): WorkoutExerciseArgs? {
        val intent = activity.intent ?: return null
        val sdkInt = Build.VERSION.SDK_INT
        // From API 33 the typed overload is used. Below that, the untyped result is cast with as?,
        // so an extra of another type yields null instead of throwing.
        val workoutExercises = if (sdkInt >= 33) {
            intent.getSerializableExtra("workoutExercisesExtra", WorkoutExercises::class.java)
        } else {
            intent.getSerializableExtra("workoutExercisesExtra") as? WorkoutExercises
        }
        val exercise = if (sdkInt >= 33) {
            intent.getSerializableExtra("exerciseExtra", Exercise::class.java)
        } else {
            intent.getSerializableExtra("exerciseExtra") as? Exercise
        }
        val series = if (sdkInt >= 33) {
            intent.getSerializableExtra("seriesExtra", ExploreSeriesUIModel::class.java)
        } else {
            intent.getSerializableExtra("seriesExtra") as? ExploreSeriesUIModel
        }
        // A missing exercise list gives a null navigator, while exercise and series are still
        // passed on whether or not they are present.
        val navigator = if (workoutExercises != null) WorkoutExerciseNavigator(workoutExercises) else null
        return WorkoutExerciseArgs(workoutExercises, exercise, navigator, series)
    }
}

class FilterConfirmAction(val activity: FilterMainCategoryTrainingsActivity) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.viewModel
        val id = viewModel.args.id
        // Without an id no results job is launched, but the confirm event below is still tracked.
        if (id != null) {
            launchWithErrorHandler(viewModel.viewModelScope, Monitoring::e, ShowResultsClickJob(viewModel, id, null))
        }
        activity.analytics.trackEvent(AnalyticsEvent.FilterActivity, AnalyticsParam.FilterType to "Confirm")
    }
}

class ContentLoaderStateProvider(val loader: ContentLoader) : () -> Any? {
    override fun invoke(): Any? {
        // load() runs on every invocation before state is read; whether repeated calls reload is
        // up to ContentLoader.
        loader.load()
        return loader.state
    }
}

class AnimationProgressProvider(val animation: Q.b_2) : () -> Float {
    override fun invoke(): Float = animation.progress
}
