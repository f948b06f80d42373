/*
 * For every kind, only casts the argument to Boolean, PerformanceGoalOptionUIModel or
 * Placeable.PlacementScope and returns Unit.
 */
package app.preview

import androidx.compose.ui.layout.Placeable
import performance.model.PerformanceGoalOptionUIModel

class PlacementCallback(
    private val kind: Int,
) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? = when (kind) {
    0 -> { p1 as Boolean; Unit }
    1 -> { p1 as PerformanceGoalOptionUIModel; Unit }
    else -> { p1 as Placeable.PlacementScope; Unit }
  }
}
