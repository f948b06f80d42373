/*
 * Row types for a workout's exercise list: a header, an exercise row with its completion state, or
 * a rest row; exercise and rest rows keep their source Exercise.
 */
package app.workout.model

import app.exercise.Exercise

sealed class WorkoutExerciseItem {

  data class Header(
      val id: String,
      val name: String,
      val duration: String,
  ) : WorkoutExerciseItem()

  data class WorkoutItem(
      val original: Exercise,
      val thumbnailUrl: String,
      val title: String,
      val subTitle: String,
      val completed: Boolean,
  ) : WorkoutExerciseItem()

  data class Rest(
      val original: Exercise,
      val title: String,
      val formattedDuration: String,
  ) : WorkoutExerciseItem()
}
