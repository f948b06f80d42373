/*
 * Screen state for one workout and its exercise rows; category, description and exercises may be
 * null.
 */
package app.workout.model

data class WorkoutExercisesUIModel(
  val id: String,
  val imageUrl: String,
  val category: String?,
  val title: String,
  val duration: String,
  val description: String?,
  val exercises: List<WorkoutExerciseItem>?,
  val started: Boolean,
  val homeWorkout: Boolean,
)
