package nl.syrirel.app.performance.overview

import feature.feedback.FeatureFeedbackViewModel
import feature.feedback.FeedbackLambda

class ShowFormActionHandler(
    private val receiver: FeatureFeedbackViewModel,
) : () -> Unit {
    override operator fun invoke() {
        // Emits on errors, which the fragment observes to show the feedback form.
        receiver.errors.send(FeedbackLambda(receiver, 0))
    }
}
