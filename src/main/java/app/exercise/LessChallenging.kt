/*
 * The lessChallenging section of ExerciseInstructions, holding only its step list.
 */
package app.exercise

data class LessChallenging (
    override val steps: List<String>
): InstructionSteps()
