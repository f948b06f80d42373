/*
 * Dispatches on variant to one of three bodies, each casting the stored receiver to the type it
 * needs. Variant 0 reads the next layout from a flip-card counter state, 1 sends an event from a
 * workout overview screen, and any other value starts loading related details.
 */
package app.feedback.ui

import androidx.lifecycle.viewModelScope
import app.details.DetailsViewModel
import app.details.LoadRelatedTask
import app.monitoring.Monitoring
import app.ui.util.launchCatching
import app.workout.actions.ViewModelEventLambda
import nl.syrirel.app.workout.overview.WorkoutOverviewActivity

// Runs the body selected by [variant] against [receiver].
class ActionSwitchLambda(@JvmField val receiver: Any?, @JvmField val variant: Int) : () -> Any? {
    override fun invoke(): Any? {
        val receiver = this.receiver
        // A receiver of the wrong type for the chosen variant fails at the cast with
        // ClassCastException.
        return when (variant) {
            0 -> {
                val state = receiver as FlipCardDigitCounterState
                state.layouts[state.nextIndex.intValue]
            }
            1 -> {
                val viewModel = (receiver as WorkoutOverviewActivity).viewModel
                viewModel.events.send(ViewModelEventLambda(4))
                Unit
            }
            else -> {
                val viewModel = receiver as DetailsViewModel
                val id = viewModel.arguments.id
                // Loading is launched only when the arguments carry an id; the returned value is
                // computed either way.
                if (id != null) {
                    launchCatching(viewModel.viewModelScope, Monitoring::e, LoadRelatedTask(viewModel, id, null))
                }
                C6.a_2.c(viewModel.mutableRelatedState)
            }
        }
    }
}
