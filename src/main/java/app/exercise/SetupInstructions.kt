/*
 * Steps for setupInstructions; a distinct type, so another section can't fill that slot.
 */
package app.exercise

data class SetupInstructions(
    override val steps: List<String>,
) : InstructionSteps()
