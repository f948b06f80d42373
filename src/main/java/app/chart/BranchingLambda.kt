/*
 * Gathers three unrelated one-argument callbacks into one Function1 and picks the body by mode: 0
 * sets a graphics layer's alpha from the chart model, 1 shows the feedback rating on a view, and
 * any other value binds a lesson id into a SQL statement. Each branch casts both target and
 * argument, so a mismatched pair throws ClassCastException.
 */
package app.chart

import androidx.compose.ui.graphics.GraphicsLayerScope
import app.lesson.data.UtilisationPredictionQueries
import db.SqlStatement
import feedback2.FeedbackView
import feedback2.FeedbackViewModel
import performance.cell.PerformanceCellChartTransitionUIModel

/** Single-argument callback whose body is selected by [mode]; [target] is the captured receiver. */
class BranchingLambda(
    val target: Any,
    val mode: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            val scope = p1 as GraphicsLayerScope
            scope.alpha = (target as PerformanceCellChartTransitionUIModel).weekDateAlpha
            Unit
        }
        1 -> {
            val view = p1 as FeedbackView
            val state = (target as FeedbackViewModel).feedbackState.rating
            view.showRating(state)
            Unit
        }
        else -> {
            val statement = p1 as SqlStatement
            val target = target as UtilisationPredictionQueries.UtilisationPredictionSelectQuery
            // Binds the lesson id at parameter index 0; like the other branches, this one returns
            // Unit.
            statement.bindString(0, target.lessonId)
            Unit
        }
    }
}
