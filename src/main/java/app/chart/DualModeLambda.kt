/*
 * Gathers two one-argument callbacks into one Function1 chosen by mode: 0 copies the chart model's
 * week-date alpha onto a graphics layer, and every other mode pushes the feedback filters to a
 * FeedbackView.
 */
package app.chart

import androidx.compose.ui.graphics.GraphicsLayerScope
import feedback2.FeedbackView
import feedback2.FeedbackViewModel
import performance.cell.PerformanceCellChartTransitionUIModel

/** Single-argument callback whose body is selected by [mode]; [target] is the captured receiver. */
class DualModeLambda(
    val target: Any,
    val mode: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            val scope = p1 as GraphicsLayerScope
            scope.alpha = (target as PerformanceCellChartTransitionUIModel).weekDateAlpha
            Unit
        }
        else -> {
            val view = p1 as FeedbackView
            // The filters are read on each call, so every invocation shows the view model's
            // current state.
            val state = (target as FeedbackViewModel).feedbackState.filters
            view.showFilters(state)
            Unit
        }
    }
}
