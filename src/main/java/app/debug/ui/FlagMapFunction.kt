package app.debug.ui

import app.flags.CounterFlag
import app.jaldania.JaldaNiaProgram
import data.jaldania.RemoteJaldaNiaRepository

/**
 * Kind 0 forwards a counter flag's new value to its handler. Otherwise the captured
 * [JaldaNiaProgram] replaces the entry with the same id in the list, or is put in
 * front of the list when there is none.
 */

class FlagMapFunction(
  private val kind: Int,
  private val target: Any,
  private val argument: Any,
) : (Any?) -> Any {
  override fun invoke(input: Any?): Any {
    @Suppress("UNCHECKED_CAST")
    when (kind) {
      0 -> {
        target as (CounterFlag, Int) -> Unit
        argument as CounterFlag
        // input must be the new Int value; the handler's Unit result is returned.
        return target(argument, input as Int)
      }
      else -> {
        target as RemoteJaldaNiaRepository; argument as JaldaNiaProgram; input as List<JaldaNiaProgram>
        // Matched by programId only, and every match is replaced. Example: [A(1), B(2)] with B'(2)
        // gives [A, B']; with C(3) gives [C, A, B].
        return if (input.any { it.programId == argument.programId }) {
          input.map { if (it.programId == argument.programId) argument else it }
        } else {
          listOf(argument) + input
        }
      }
    }
  }
}
