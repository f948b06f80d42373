/*
 * Holds an exercise group with its maximum and current progress counts.
 */
package app.swap

import app.exercise.ExerciseGroupType

data class WorkoutProgressUIModel(
  val exerciseGroup: ExerciseGroupType,
  val maxProgress: Int,
  val currentProgress: Int,
)
