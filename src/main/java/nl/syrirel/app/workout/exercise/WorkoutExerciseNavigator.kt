/*
 * Turns the session's screen requests into UI actions on the given activity. Each request builds a
 * new dialog fragment, fills its arguments bundle and shows it on the activity's support fragment
 * manager, and close finishes the activity. No state is kept between calls.
 */
package nl.syrirel.app.workout.exercise

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.exercise.Exercise
import app.exercise.ExerciseSign
import app.exercise.InstructionSteps
import fragments.showDialog
import nl.syrirel.app.workout.exercise.find.FindExerciseFragment
import nl.syrirel.app.workout.exercise.help.ExerciseHelpFragment
import nl.syrirel.domain.training.model.Workout
import nl.syrirel.domain.training.model.WorkoutSerial
import app.workout.session.WorkoutScreenView

class WorkoutExerciseNavigator(private val activity: AppCompatActivity) : WorkoutScreenView {
    /**
     * Both flags go into the dialog's arguments under fixed keys, so renaming a key here needs the
     * same change where the dialog reads it.
     */
    override fun updateNavigation(canDoLater: Boolean, isLastExercise: Boolean) {
        SkipWorkoutDialogFragment().apply {
            arguments = bundleOf(
                "ARG_CAN_DO_LATER" to canDoLater,
                "ARG_IS_LAST_EXERCISE" to isLastExercise
            )
        }.let { it.showDialog(activity, activity.supportFragmentManager, it.tag) }
    }

    /**
     * bundleOf rejects values a Bundle can't hold, so the exercise and instruction must be of
     * types it accepts; the workout is stored as a WorkoutSerial rather than as itself.
     */
    override fun showExercise(workout: Workout, exercise: Exercise, instruction: InstructionSteps) {
        ExerciseHelpFragment().apply {
            arguments = bundleOf(
                "CURRENT_WORKOUT" to WorkoutSerial(workout),
                "CURRENT_EXERCISE" to exercise,
                "CURRENT_INSTRUCTION" to instruction
            )
        }.let { it.showDialog(activity, activity.supportFragmentManager, it.tag) }
    }

    /**
     * Shows the find-exercise dialog for the given sign instead of an error message.
     */
    override fun showError(sign: ExerciseSign) {
        val alert = FindExerciseFragment()
        alert.arguments = bundleOf("ARG_SIGN" to sign)
        alert.showDialog(activity, activity.supportFragmentManager, alert.tag)
    }

    override fun close() {
        activity.finish()
    }
}
