/*
 * Tips kept as InstructionSteps strings, filling ExerciseInstructions.trainerTips.
 */
package app.exercise

data class TrainerTips(
    override val steps: List<String>,
) : InstructionSteps()
