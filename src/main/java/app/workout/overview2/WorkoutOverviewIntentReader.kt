package app.workout.overview2

import android.os.Build
import androidx.camera.camera2.internal.I0_2
import app.workout.model.WorkoutOverviewArgs
import nl.syrirel.app.workout.overview.WorkoutOverviewActivity
import nl.syrirel.domain.training.model.WorkoutSerial
import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel

/**
 * Reads the workout and series extras of the activity intent and wraps them
 * as view-model parameters.
 */
class WorkoutOverviewIntentReader(
    val activity: WorkoutOverviewActivity,
) : () -> Any? {
    override fun invoke(): Sm.a_2 {
        // A missing intent or missing extra gives null for that value instead of failing.
        val workout = activity.intent?.let { intent ->
            if (Build.VERSION.SDK_INT >= 33) {
                I0_2.e(intent) as WorkoutSerial?
            } else {
                // Before API 33 the extra is read untyped, and a value of any other type is
                // treated as absent.
                @Suppress("DEPRECATION") val cast = intent.getSerializableExtra("workoutExtra")
                if (cast is WorkoutSerial) cast else null
            }
        }?.convertToWorkout()
        val series = activity.intent?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                androidx.core.os.a_2.a(it) as ExploreSeriesUIModel?
            } else {
                @Suppress("DEPRECATION") val cast = it.getSerializableExtra("seriesExtra")
                if (cast is ExploreSeriesUIModel) cast else null
            }
        }
        // Both values travel together in a single-element list, even when both are null.
        return Sm.a_2(arrayListOf<Any?>(WorkoutOverviewArgs(workout, series)), 2)
    }
}
