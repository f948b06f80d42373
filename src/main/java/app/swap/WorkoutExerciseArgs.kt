/*
 * Bundles a workout's exercises, one exercise, a navigator and a series into one argument object;
 * every field is nullable, so callers may pass any subset.
 */
package app.swap

import app.exercise.Exercise
import app.exercise.WorkoutExercises
import app.workout.session.WorkoutExerciseNavigator
import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel

data class WorkoutExerciseArgs(
  val workoutExercises: WorkoutExercises?,
  val exercise: Exercise?,
  val activeWorkout: WorkoutExerciseNavigator?,
  val series: ExploreSeriesUIModel?,
)
