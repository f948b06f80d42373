/*
 * Screen contract for a session: show an exercise or error sign, update next and previous
 * navigation, and close.
 */
package app.workout.session

import app.exercise.Exercise
import app.exercise.ExerciseSign
import app.exercise.InstructionSteps
import nl.syrirel.domain.training.model.Workout

interface WorkoutScreenView {

    fun showError(exerciseSign: ExerciseSign)

    fun showExercise(workout: Workout, exercise: Exercise, instructionSteps: InstructionSteps)

    fun updateNavigation(hasNext: Boolean, hasPrevious: Boolean)

    fun close()
}
