/*
 * Shows an exercise's instructions as numbered steps in a bottom sheet. onViewCreated reads three
 * serialized arguments: the workout, the exercise and the instruction steps. If the bundle itself
 * is absent, the sheet dismisses itself. If any one value is absent, it throws
 * IllegalStateException. Only the steps are passed on to bindInstructions, which either adds one
 * row per step or shows a get-started layout when there are none. The cancel button dismisses the
 * sheet.
 */
package nl.syrirel.app.workout.exercise.help

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.bindings.setOnDebouncedClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.exercise.Exercise
import app.exercise.InstructionSteps
import formatting.InstructionFormatter
import timber.log.Timber as Logger2
import nl.syrirel.R
import nl.syrirel.databinding.FragmentExerciseHelpBinding
import nl.syrirel.domain.training.model.WorkoutSerial

class ExerciseHelpFragment : BottomSheetDialogFragment() {

        private val ui: FragmentExerciseHelpBinding by viewBinding(FragmentExerciseHelpBinding::class.java)

        /**
         * Assigned in onViewCreated before bindInstructions reads it. Any earlier read throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var instructions: InstructionSteps

        companion object {
                /**
                 * A caller has to put a serializable value under all three keys, because each one
                 * is required below.
                 */
                const val CURRENT_WORKOUT = "CURRENT_WORKOUT"
                const val CURRENT_EXERCISE = "CURRENT_EXERCISE"
                const val CURRENT_INSTRUCTION = "CURRENT_INSTRUCTION"
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
                inflater.inflate(R.layout.fragment_exercise_help, container, false)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                super.onViewCreated(view, savedInstanceState)

                val safeArguments = arguments

                // Only a wholly missing bundle takes the dismiss path. A bundle that lacks any one
                // of the three values throws instead.
                if(safeArguments != null) {
                        // The typed getSerializable overload only exists from API 33 on.
                        val workoutSerial = (if (Build.VERSION.SDK_INT >= 33) {
                                safeArguments.getSerializable(CURRENT_WORKOUT, WorkoutSerial::class.java)
                        } else {
                                safeArguments.getSerializable(CURRENT_WORKOUT) as? WorkoutSerial
                        }) ?: throw IllegalStateException("Required value was null.")
                        val currentExercise = (if (Build.VERSION.SDK_INT >= 33) {
                                safeArguments.getSerializable(CURRENT_EXERCISE, Exercise::class.java)
                        } else {
                                safeArguments.getSerializable(CURRENT_EXERCISE) as? Exercise
                        }) ?: throw IllegalStateException("Required value was null.")
                        instructions = (if (Build.VERSION.SDK_INT >= 33) {
                                safeArguments.getSerializable(CURRENT_INSTRUCTION, InstructionSteps::class.java)
                        } else {
                                safeArguments.getSerializable(CURRENT_INSTRUCTION) as? InstructionSteps
                        }) ?: throw IllegalStateException("Required value was null.")
                } else {
                        Logger2.d("Dismissed because exercise state is lost!")
                        dismiss()
                        return
                }

                // This is reached only after all three values were read, since the dismiss path
                // returns first.
                bindInstructions(instructions)

                ui.exerciseHelpCancelButton.setOnDebouncedClick { dismiss() }
        }

        /**
         * A null or empty step list takes the else branch. That branch clears the container and
         * inflates the get-started layout directly into it.
         */
        private fun bindInstructions(instructions: InstructionSteps?) {
                if (instructions != null && instructions.steps.isNotEmpty()) {
                        ui.descriptionText.setText(InstructionFormatter.titleOf(instructions))

                        // Numbers are one-based. For the steps ["Stand", "Lift"], the rows read 1
                        // Stand and 2 Lift.
                        instructions.steps.forEachIndexed { index, step ->
                                val layout = View.inflate(context, R.layout.item_step_instruction, null)
                                layout.findViewById<TextView>(R.id.numberText).text = (index + 1).toString()
                                layout.findViewById<TextView>(R.id.stepText).text = step

                                // Rows are appended to whatever the container already holds. Only
                                // the empty branch removes existing views first.
                                ui.stepsContainer.addView(layout)
                        }
                } else {
                        ui.stepsContainer.apply {
                                removeAllViews()
                                View.inflate(context, R.layout.layout_get_started_info, this)
                        }
                }
        }
}
