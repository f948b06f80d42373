/*
 * Type of ExerciseInstructions.moreChallenging; as a data class, its equality compares the steps.
 */
package app.exercise

data class MoreChallenging(
    override val steps: List<String>,
) : InstructionSteps()
