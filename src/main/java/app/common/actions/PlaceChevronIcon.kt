/*
 * Placement step for a weekly goal cell. It places the chevron at the position computed while
 * measuring, then publishes the cell model that DrawMeasuredText reads.
 */
package app.common.actions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Placeable
import app.performance.model.WeeklyGoalCellUiModel

class PlaceChevronIcon(
    private val results: WeeklyGoalCellUiModel,
    private val chevronIcon: Placeable,
    private val measureResults: MutableState<WeeklyGoalCellUiModel?>
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(p1: Placeable.PlacementScope) {
        results.chevronIcon.also {
            // The icon is not placed when the model has no chevron position.
            it?.let { chevronPosition ->
                with(p1) {
                    chevronIcon.placeRelative(
                        chevronPosition.x,
                        chevronPosition.y
                    )
                }
            }
        }
        // Stored on every call, even when no chevron was placed.
        measureResults.value = results
    }
}
