/*
 * Places the add button at the coordinates stored in an already computed measure result, then
 * publishes that result into shared state.
 */
package app.weeklygoal.body

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Placeable
import app.performance.goal2.PerformanceCellGoalBodyMeasureResultUIModel as PerformanceCellGoalBodyMeasureResult

class AddButtonPlacement(
    private val measureResultsState: PerformanceCellGoalBodyMeasureResult,
    private val addButton: Placeable,
    private val measureResults: MutableState<PerformanceCellGoalBodyMeasureResult?>,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(p1: Placeable.PlacementScope) {
        val results = measureResultsState
        with(p1) {
            // placeRelative mirrors the x position in right-to-left layouts.
            addButton.placeRelative(
                results.addButton.x,
                results.addButton.y
            )
        }
        // Written after placement, so readers of this state see the result whose coordinates were
        // just used.
        measureResults.value = results
    }
}
