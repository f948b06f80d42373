/*
 * Picks one of three bodies by variant: the next digit offset of a flip-card counter state, the
 * object from a holder's provider, or a new FeedbackFormController.
 */
package app.feedback.ui

import app.di.ProviderHolder
import nl.syrirel.app.feedback.dynamic.FeedbackFormController
import nl.syrirel.app.feedback.dynamic.FeedbackFormFragment

// Runs the body selected by [variant] against [receiver].
class FeedbackControllerLambda(@JvmField val receiver: Any?, @JvmField val variant: Int) : () -> Any? {
    override fun invoke(): Any? {
        val receiver = this.receiver
        return when (variant) {
            0 -> {
                val state = receiver as FlipCardDigitCounterState
                state.nextDigitOffset(state.nextLayout)
            }
            1 -> {
                (receiver as ProviderHolder).provider.get()
            }
            else -> {
                val fragment = receiver as FeedbackFormFragment
                // The controller gets bound references to the fragment's view model answer
                // handlers, so each kind of answer goes straight to that view model.
                FeedbackFormController(
                    fragment.viewModel::onClosedQuestionAnswered,
                    fragment.viewModel::onNPSRatingGiven,
                    fragment.viewModel::onOpenQuestionAnswered,
                    fragment.viewModel::onOptionSelectionAnswered
                )
            }
        }
    }
}
