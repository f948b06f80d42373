/*
 * Sealed base that gives every instruction section a list of text steps.
 */
package app.exercise

import java.io.Serializable

sealed class InstructionSteps : Serializable {
    abstract val steps: List<String>
}
