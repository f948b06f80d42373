/*
 * Steps for ExerciseInstructions.techniqueInstructions, inheriting the Serializable contract of
 * InstructionSteps.
 */
package app.exercise

data class TechniqueInstructions(
    override val steps: List<String>,
):
    InstructionSteps()
