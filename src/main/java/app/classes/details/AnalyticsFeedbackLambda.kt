/*
 * Performs one of two actions on a single argument, picked by selector. Case 0 logs a
 * book-lesson-details analytics action whose source parameter is the label of the captured
 * schedule origin. Any other selector forwards the argument as an open answer to the captured
 * feedback controller and returns that call's result.
 */
package app.classes.details

import app.classes.schedule.originLabel
import app.feedback3.FeedbackQuestionUiModel
import app.tracking.AnalyticsTracker
import app.analytics.AnalyticsParam
import app.analytics.AnalyticsScreen
import java.io.Serializable
import nl.syrirel.app.feedback.dynamic.FeedbackFormController
import nl.syrirel.presentation.training.classes.schedule.model.ScheduleOrigin

/** Shared single-argument lambda over two captured values, behaviour picked by [selector]. */
class AnalyticsFeedbackLambda(
    val selector: Int,
    val obj: Serializable?,
    val self: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            // Case 0 ignores p1 and reaches the final return, so it yields Unit.
            0 -> (self as AnalyticsTracker).logActionWithParams(AnalyticsScreen.BookLessonDetails, AnalyticsParam.Source to originLabel(obj as ScheduleOrigin))
            else -> return FeedbackFormController.forwardOpenAnswer(self as FeedbackFormController, obj as FeedbackQuestionUiModel.OpenUIModel?, p1 as String?)
        }
        return Unit
    }
}
