/*
 * Zero-argument action whose behaviour depends on kind. Kind 0 forwards an instruction click from
 * an exercise view; any other kind returns the vertical offset that centres content of the given
 * height within a taller title line.
 */
package workout.exercise

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import app.exercise.InstructionSteps

class DeferredAction(private val kind: Int, private val owner: Any, private val argument: Any) : () -> Any {
	override fun invoke(): Any {
		when(kind) {
			0 -> {
				val view = owner as ExerciseView
				val sign = argument as InstructionSteps
				view.onInstructionClicked?.invoke(sign)
			}
			else -> {
				val infoHeight = owner as MutableIntState
				val titleLineHeight = argument as MutableFloatState
				// For example, height 20 and line height 30 give (30 - 20) / 2 = 5f; a height at
				// or above the line height gives 0f.
				return if(infoHeight.intValue < titleLineHeight.floatValue)
					((titleLineHeight.floatValue - infoHeight.intValue) / 2f)
				else 0f
			}
		}
		return Unit
	}
}
