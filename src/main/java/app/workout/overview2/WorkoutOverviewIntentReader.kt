/*
 * Builds the Koin parameters for the overview view model from the launching intent. Both extras
 * are read the same way: a typed lookup on API 33 and newer, and an untyped lookup plus a type
 * check below that. The workout is passed through convertToWorkout, while the series is kept as
 * the UI model.
 */
package app.workout.overview2

import android.os.Build
import androidx.core.content.IntentCompat
import app.workout.model.WorkoutOverviewArgs
import nl.syrirel.app.workout.overview.WorkoutOverviewActivity
import nl.syrirel.domain.training.model.WorkoutSerial
import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel
import org.koin.core.parameter.ParametersHolder

/**
 * Reads the workout and series extras of the activity intent and wraps them
 * as view-model parameters.
 */
class WorkoutOverviewIntentReader(
    val activity: WorkoutOverviewActivity,
) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        val workout = activity.intent?.let { intent ->
            if (Build.VERSION.SDK_INT >= 33) {
                IntentCompat.getSerializableExtra(intent, "workoutExtra", WorkoutSerial::class.java)
            } else {
                @Suppress("DEPRECATION") val cast = intent.getSerializableExtra("workoutExtra")
                // A value of another type under this key yields null instead of a
                // ClassCastException.
                if (cast is WorkoutSerial) cast else null
            }
        }?.convertToWorkout()
        val series = activity.intent?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                IntentCompat.getSerializableExtra(it, "seriesExtra", ExploreSeriesUIModel::class.java)
            } else {
                @Suppress("DEPRECATION") val cast = it.getSerializableExtra("seriesExtra")
                if (cast is ExploreSeriesUIModel) cast else null
            }
        }
        // A missing intent or extra puts null into the args rather than failing.
        return ParametersHolder(arrayListOf<Any?>(WorkoutOverviewArgs(workout, series)))
    }
}
