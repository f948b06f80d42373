/*
 * Three more bodies, chosen by arity: loading training state for the performance view model,
 * building the category callbacks for a fragment, and forwarding a filter-button click on a list
 * controller.
 */
package app.performance

import androidx.lifecycle.viewModelScope
import app.coroutines.launchSafely
import app.explore.navigation.CategoryCallbacks
import app.logging.Logger
import app.training.TrainingType
import nl.syrirel.app.explore.maincategories.MainCategoryOverviewFragment
import nl.syrirel.app.explore.video.list.BraviVelListController

// Several lambda bodies in one class; [arity] picks the body to run.
class OverviewLambda(
    val target: Any,
    val arity: Int,
) : () -> Any {
    /**
     * Any arity other than 0 or 1 expects a BraviVelListController target.
     */
    override fun invoke(): Any = when (arity) {
        0 -> {
            val viewModel = target as PerformanceViewModel
            // A null args value becomes an empty string, so TrainingType.fromValue always receives
            // a string.
            val type = TrainingType.fromValue(viewModel.args.value ?: "")

            // Unlike the other state branches, this one returns trainingState itself rather than
            // an asStateFlow view.
            launchSafely(viewModel.viewModelScope, Logger::e, TrainingStateCoroutine(viewModel, type))
            viewModel.trainingState
        }

        1 -> {
            val fragment = target as MainCategoryOverviewFragment
            // The bound references fix the fragment's current viewModel as the receiver of all
            // three callbacks.
            CategoryCallbacks(
                onTrainingClicked = fragment.viewModel::onTrainingClicked,
                onTrainingLikeClicked = fragment.viewModel::onTrainingLikeClicked,
                onTabSelected = fragment.viewModel::onTabSelected
            )
        }

        else -> {
            val controller = target as BraviVelListController
            BraviVelListController.invokeFilterButtonClicked(controller)
        }
    }
}
