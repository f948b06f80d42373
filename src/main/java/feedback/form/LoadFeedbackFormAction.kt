/*
 * Each invocation seeds the view model's formState with the argument form plus its review
 * questions, then hands that same flow back read-only.
 */
package feedback.form

import app.feedback3.FeedbackFormArgs
import app.flow.asReadOnly
import kotlinx.coroutines.flow.StateFlow
import nl.syrirel.presentation.feedback.dynamic.model.FeedbackFormUIModel

internal class LoadFeedbackFormAction(
    private val viewModel: FeedbackFormViewModel,
    private val args: FeedbackFormArgs,
) : () -> StateFlow<FeedbackFormUIModel?> {
    override operator fun invoke(): StateFlow<FeedbackFormUIModel?> =
        viewModel.formState.apply { value = args.form.withReviewQuestions() }.asReadOnly()
}
