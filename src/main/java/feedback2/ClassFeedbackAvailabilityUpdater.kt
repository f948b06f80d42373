/*
 * Applies a fixed submit-enabled flag to a FeedbackView when invoked.
 */
package feedback2

internal class ClassFeedbackAvailabilityUpdater(
    private val available: Boolean,
) : (FeedbackView) -> Unit {

    override fun invoke(view: FeedbackView) {
        view.setSubmitEnabled(available)
    }
}
