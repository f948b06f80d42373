/*
 * Supplies the measure policy for a Layout with no children, so the node's size comes only from
 * the constraints its modifiers set.
 */
package app.composables

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

// Takes the minimum allowed size and places nothing.
internal object EmptyMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        list: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // The measurables in list are never measured or placed.
        return layout(constraints.minWidth, constraints.minHeight) {}
    }
}
