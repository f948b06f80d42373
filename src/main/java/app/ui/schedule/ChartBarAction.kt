/*
 * Two actions share this class, and kind selects one. With kind 0, the stored filter goes to the
 * stored callback. With any other kind, the entry's value is scaled by the current state fraction.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.schedule

import androidx.compose.runtime.State
import app.graph.GraphEntryUiModel
import app.schedule.model.ScheduleFilterUIModel

class ChartBarAction(
    val kind: Int,
    val first: Any,
    val second: Any,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val onFilter = first as (ScheduleFilterUIModel) -> Unit
                val filter = second as ScheduleFilterUIModel
                onFilter(filter)
                return Unit
            }
            else -> {
                val entry = first as GraphEntryUiModel
                val barFractionModifier = second as State<Float>
                val fraction = entry.value
                // For a state of 0.8 and a value of 0.5, this returns 0.4. A null value gives 0f.
                return if (fraction != null) barFractionModifier.value * fraction else 0f
            }
        }
    }
}
