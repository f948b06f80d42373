/*
 * Serves as a two-argument callback whose branch is chosen by kind. Kind 0 stores a float in the
 * goal height fraction of a transition state. Every other kind ignores both arguments and the
 * target.
 */
package app.page

import app.config.AppEnvironment
import app.config.LogSettings

/**
 * Kind 0 writes the goal height fraction into the transition state;
 * any other kind creates [LogSettings] for [AppEnvironment.Production].
 */
class ProductionConfigFactory(
    val target: Any,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val p1f = (p1 as Float)
                (target as androidx.compose.runtime.MutableState<performance.cell.PerformanceCellsTransitionUIModel>).also { state ->
                    val newGoal = state.value.goalConfiguration.copy(heightFraction = p1f)
                    // Assigning a fresh copy, instead of changing the nested model in place, is
                    // what makes the MutableState notice the write.
                    state.value = state.value.copy(goalConfiguration = newGoal)
                }
                return Unit
            }
            else -> {
                return LogSettings(environment = AppEnvironment.Production)
            }
        }
    }
}
