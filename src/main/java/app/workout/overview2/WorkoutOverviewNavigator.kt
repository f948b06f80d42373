/*
 * Handles the overview's navigation events by starting activities from the overview activity.
 * Finishing a workout launches a rebuilt back stack and closes the overview. Opening a serial
 * starts the exercise screen on top of the overview, and close simply finishes the activity.
 */
package app.workout.overview2

import android.content.Context
import android.content.Intent
import app.workout.overview.WorkoutEventHandler
import app.exercise.Exercise
import app.exercise.WorkoutExercises
import nl.syrirel.app.explore.series.details.ExploreSeriesDetailsActivity
import nl.syrirel.app.main.MainActivity
import nl.syrirel.app.workout.completed.WorkoutCompletedActivity
import nl.syrirel.app.workout.exercise.WorkoutExerciseActivity
import nl.syrirel.app.workout.overview.WorkoutOverviewActivity
import nl.syrirel.domain.training.model.Workout
import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel
import workout.CompletedWorkoutStatistics

/** Starts the screens that follow the workout overview. */
class WorkoutOverviewNavigator(val activity: WorkoutOverviewActivity) : WorkoutEventHandler {
    override fun navigateToWorkout(
        workout: Workout,
        statistics: CompletedWorkoutStatistics,
        series: ExploreSeriesUIModel?,
    ) {
        // startActivities stacks the array in order, so the back stack is main, then series
        // details if present, with the completed screen on top.
        val completedIntent = WorkoutCompletedActivity.createIntent(activity, workout, statistics)
        // Without a series no details screen is added, so two intents are launched instead of
        // three.
        val seriesIntent = series?.let {
            ExploreSeriesDetailsActivity.createIntent(activity, it)
        }
        // 603979776 = FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
        val mainIntent = MainActivity.createIntent(activity).addFlags(603979776)
        activity.startActivities(
            (listOf(mainIntent) + seriesIntent?.let { listOf(it) }.orEmpty() + completedIntent).toTypedArray(),
        )
        // Finishes the overview once the new screens have been requested.
        close()
    }

    /**
     * Unlike navigateToWorkout, this keeps the overview open, so backing out of the exercise
     * screen returns here.
     */
    override fun navigateToWorkoutSerial(
        workoutExercises: WorkoutExercises,
        exercise: Exercise?,
        series: ExploreSeriesUIModel?,
    ) {
        val context: Context = activity
        val intent = Intent(context, WorkoutExerciseActivity::class.java)
        // The series travels under the same seriesExtra key that the overview intent reader looks
        // up.
        intent.putExtra("workoutExercisesExtra", workoutExercises)
        intent.putExtra("exerciseExtra", exercise)
        intent.putExtra("seriesExtra", series)
        context.startActivity(intent)
    }

    override fun close() {
        activity.finish()
    }
}
