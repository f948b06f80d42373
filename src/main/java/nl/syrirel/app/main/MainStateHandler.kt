package nl.syrirel.app.main

import app.performance.history.HistoryContentLambda
import app.performance.history.PushPermissionLambda
import app.performance.history.WorkoutLambda
import main.MainViewModel
import nl.syrirel.presentation.main.model.EmailAlertUIModel

/**
 * Passed as onAction to AlertContent. Each link problem sends its own event on newFeaturesEvents,
 * and NoLink sends nothing.
 */
class MainStateHandler(private val viewModel: MainViewModel) : Function1<EmailAlertUIModel, Unit> {
    override fun invoke(state: EmailAlertUIModel) {
        when (state) {
            is EmailAlertUIModel.IncompleteLink -> viewModel.newFeaturesEvents.send(WorkoutLambda(state, 2))
            is EmailAlertUIModel.UnverifiedLink -> viewModel.newFeaturesEvents.send(HistoryContentLambda(state, 5))
            is EmailAlertUIModel.DuplicateLink -> viewModel.newFeaturesEvents.send(PushPermissionLambda(state, 3))
            is EmailAlertUIModel.NoLink -> {}
        }
    }
}
