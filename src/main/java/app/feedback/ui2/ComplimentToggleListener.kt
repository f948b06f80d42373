/*
 * Adds or removes a compliment in the view model's selected filters to match its toggle, then
 * recomputes whether submitting is allowed.
 */
package app.feedback.ui2

import app.feedback2.Compliment
import nl.syrirel.app.feedback.FeedbackActivity

class ComplimentToggleListener(
    val activity: FeedbackActivity,
) : (Compliment, Boolean) -> Unit {

    override fun invoke(compliment: Compliment, checked: Boolean) = with(activity.viewModel) {
        val composeStateFeedbackState = feedbackState
        if (checked) {
            composeStateFeedbackState.selectedFilters.add(compliment)
        } else {
            composeStateFeedbackState.selectedFilters.remove(compliment)
        }
        // Runs after either branch so the submit state reflects the new selection.
        updateSubmitEnabled()
    }
}
