package app.page

import androidx.compose.ui.unit.Dp
import app.launch.LogcatLogger

/**
 * Kind 0 writes the goal start padding into the transition state;
 * any other kind creates a [LogcatLogger].
 */
class InsetStateUpdater(
    val target: Any,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Kind 0 needs a Dp in p1 and ignores p2. Other kinds ignore both arguments and return a new
     * LogcatLogger on each call.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val p1f = (p1 as Dp)
                (target as androidx.compose.runtime.MutableState<performance.cell.PerformanceCellsTransitionUIModel>).also { state ->
                    val newGoal = state.value.goalConfiguration.copy(startPadding = p1f)
                    state.value = state.value.copy(goalConfiguration = newGoal)
                }
                return Unit
            }
            else -> {
                return LogcatLogger()
            }
        }
    }
}
