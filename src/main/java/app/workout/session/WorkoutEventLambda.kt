/*
 * One function class handles two view events, fixed by which constructor ran. The form taking
 * instruction steps sets caseIndex 0 and shows those steps for the exercise on a
 * WorkoutScreenView. The form taking an overview view model sets 1 and opens the exercise on a
 * WorkoutEventHandler, together with the workout and the model's exercise list and source.
 */
package app.workout.session

import app.exercise.Exercise
import app.exercise.InstructionSteps
import app.exercise.WorkoutExercises
import app.workout.overview.WorkoutEventHandler
import app.workout.overview.WorkoutOverviewViewModel
import nl.syrirel.domain.training.model.Workout
import nl.syrirel.domain.training.model.WorkoutSerial

class WorkoutEventLambda : (Any) -> Unit {
  val caseIndex: Int
  val workout: Workout
  val exercise: Exercise
  val captured: Any

  constructor(workout: Workout, exercise: Exercise, instruction: InstructionSteps) {
    this.caseIndex = 0
    this.workout = workout
    this.exercise = exercise
    this.captured = instruction
  }

  constructor(workout: Workout, viewModel: WorkoutOverviewViewModel, exercise: Exercise) {
    this.caseIndex = 1
    this.workout = workout
    this.captured = viewModel
    this.exercise = exercise
  }

  /**
   * The view must match the case's type; a wrong one throws ClassCastException.
   */
  override fun invoke(view: Any) {
    when (caseIndex) {
      0 -> {
        (view as WorkoutScreenView).showExercise(workout, exercise, captured as InstructionSteps)
      }
      else -> {
        val viewModel = captured as WorkoutOverviewViewModel
        (view as WorkoutEventHandler).openExercise(
          WorkoutExercises(WorkoutSerial(workout), viewModel.exercises),
          exercise,
          viewModel.args.source,
        )
      }
    }
  }
}
