package nl.syrirel.app.performance.overview

import feature.feedback.FeatureFeedbackViewModel
import feature.feedback.FeedbackLambda

class ShowFormActionHandler(
    private val receiver: FeatureFeedbackViewModel,
) : () -> Unit {
    override operator fun invoke() {
        // Emits on element, which the fragment observes to show the feedback form.
        receiver.element.refreshed(FeedbackLambda(receiver, 0))
    }
}
