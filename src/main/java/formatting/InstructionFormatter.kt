package formatting

import androidx.annotation.StringRes
import app.exercise.InstructionSteps
import app.exercise.LessChallenging
import app.exercise.MoreChallenging
import app.exercise.SetupInstructions
import app.exercise.TechniqueInstructions
import app.exercise.TrainerTips
import nl.syrirel.R

/** Names the kind of an exercise's instruction steps, for its chip and its help sheet. */
object InstructionFormatter {

    @StringRes
    fun titleOf(instructions: InstructionSteps): Int = when (instructions) {
        is SetupInstructions -> R.string.instructions_setup
        is TechniqueInstructions -> R.string.instructions_technique
        is TrainerTips -> R.string.instructions_trainer_tips
        is MoreChallenging -> R.string.instructions_more_challenging
        is LessChallenging -> R.string.instructions_less_challenging
    }
}

/** The title of these steps' kind, e.g. "Setup" for setup instructions. */
val InstructionSteps.titleId: Int
    @StringRes get() = InstructionFormatter.titleOf(this)
