/*
 * Adds or removes an improvement in the view model's selected categories to match its toggle, then
 * recomputes whether submitting is allowed.
 */
package app.feedback.ui2

import app.feedback2.Improvement
import nl.syrirel.app.feedback.FeedbackActivity

class ImprovementToggleListener(
    val activity: FeedbackActivity,
) : (Improvement, Boolean) -> Unit {

    override fun invoke(improvement: Improvement, checked: Boolean) = with(activity.viewModel) {
        val composeStateFeedbackState = feedbackState
        if (checked) {
            composeStateFeedbackState.selectedCategories.add(improvement)
        } else {
            composeStateFeedbackState.selectedCategories.remove(improvement)
        }
        // Runs after either branch so the submit state reflects the new selection.
        updateSubmitEnabled()
    }
}
