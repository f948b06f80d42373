/*
 * Runs one of three one-argument callbacks, chosen by a variant fixed at construction. The
 * variants either run a captured click lambda, pass a captured single training to an event
 * handler, or turn a captured float state into a vertical pixel offset.
 */
package app.ui.schedule

import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt
import trainingevents.TrainingEventHandler
import traininglist.TrainingUIModel

// Groups several one-argument callbacks; variant picks the callback and the type of the captured value.
internal class EventHandler(
    private val captured: Any?,
    private val variant: Int,
) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        when (variant) {
            0 -> {
                // The Boolean argument is only type-checked and is otherwise ignored. A
                // non-Boolean argument throws here, before onClick runs.
                argument as Boolean
                @Suppress("UNCHECKED_CAST")
                val onClick = captured as () -> Unit
                onClick()
                return Unit
            }
            1 -> {
                val handler = argument as TrainingEventHandler
                handler.onTrainingSelected(captured as TrainingUIModel.Single)
                return Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val infoTopOffset = captured as State<Float>
                // The offset is only vertical and rounds to the nearest pixel, so 12.6f becomes
                // IntOffset(0, 13). roundToInt throws if the value is NaN.
                return IntOffset(0, infoTopOffset.value.roundToInt())
            }
        }
    }
}
