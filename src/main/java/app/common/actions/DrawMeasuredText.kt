/*
 * Draws the week date text that the layout pass stored in measureResults, shifted up and faded by
 * the current date transition. Both states are read inside the draw lambda, so a change to either
 * is picked up on the next draw.
 */
package app.common.actions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.drawText
import app.performance.model.GoalDateTransitionUiModel
import app.performance.model.WeeklyGoalCellUiModel

class DrawMeasuredText(
    private val textColor: Color,
    private val measureResults: MutableState<WeeklyGoalCellUiModel?>,
    private val weekDateTransition: MutableState<GoalDateTransitionUiModel?>
) : Function1<DrawScope, Unit> {

    override fun invoke(p1: DrawScope) {
        val cellUiModel = measureResults.value
        val dateTransition = weekDateTransition.value
        // Nothing is drawn until a cell model with week date text has been stored.
        cellUiModel?.weekDateText?.let {
            val textPosition = it.measures
            // With no transition the lift is 0. For example, a topPadding of 8.dp at density 2
            // lifts the text by 16 px.
            val weekDateTop = dateTransition?.let { with(p1) { it.topPadding.toPx() } } ?: 0f
            val modifiedYPosition = Offset(textPosition.x.toFloat(), textPosition.y - weekDateTop)
            // Alpha falls back to fully opaque when no transition is set.
            p1.drawText(
                textLayoutResult = it.textLayoutResult,
                color = textColor,
                topLeft = modifiedYPosition,
                alpha = dateTransition?.alpha ?: 1f
            )
        }
    }
}
