/*
 * Holds an exercise with its auto-start flag, optional title and next-exercise name.
 */
package app.swap

import app.exercise.Exercise

data class WorkoutExerciseUIModel(
  val exercise: Exercise,
  val exerciseShouldAutoStart: Boolean,
  val exerciseTitle: String?,
  val nextExerciseName: String?,
)
