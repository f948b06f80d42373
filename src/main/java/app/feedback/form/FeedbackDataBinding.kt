/*
 * Forwards each FeedbackFormUIModel it is invoked with to the controller's setData, ignoring the
 * Continuation argument and returning Unit at once.
 */
package app.feedback.form

import kotlin.coroutines.Continuation
import nl.syrirel.app.feedback.dynamic.FeedbackFormController
import nl.syrirel.presentation.feedback.dynamic.model.FeedbackFormUIModel

class FeedbackDataBinding(private val controller: FeedbackFormController):
    Function2<FeedbackFormUIModel, Continuation<*>, Unit> {
    override fun invoke(model: FeedbackFormUIModel, continuation: Continuation<*>) {
        controller.setData(model)
    }
}
