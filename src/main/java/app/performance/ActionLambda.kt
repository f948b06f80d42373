/*
 * Bundles five zero-argument bodies, chosen by arity, that each cast target to the type their
 * branch expects. Depending on the branch, a body starts work on a view model and hands back its
 * state flow, builds a value for a fragment, or fires side effects and returns Unit. A target of
 * the wrong type for the chosen arity fails at its cast with a ClassCastException. The return type
 * is Any, so callers must cast the result to what their branch yields.
 */
package app.performance

import androidx.lifecycle.viewModelScope
import app.coroutines.launchJob
import app.coroutines.launchSafely
import app.explore.model.MainCategoryOverviewArgs
import app.message.DisplayMessage
import app.logging.Logger
import app.schedule3.ScheduleDaysObserver
import app.schedule3.ScheduleViewModel
import kotlinx.coroutines.flow.asStateFlow
import nl.syrirel.app.explore.maincategories.MainCategoryOverviewFragment
import nl.syrirel.app.performance.overview.PerformanceFragment
import org.koin.core.parameter.parametersOf

// Several lambda bodies in one class; [arity] picks the body to run.
class ActionLambda(
    val target: Any,
    val arity: Int,
) : () -> Any {
    override fun invoke(): Any = when (arity) {
        0 -> {
            val viewModel = target as PerformanceViewModel

            // The coroutine is launched before the flow is returned, so a collector may already
            // see values it writes.
            launchSafely(viewModel.viewModelScope, Logger::e, PageStateCoroutine(viewModel))

            // asStateFlow hands callers a read-only view, so only the view model can write
            // pageState.
            viewModel.pageState.asStateFlow()
        }

        1 -> {
            val fragment = target as MainCategoryOverviewFragment

            // Returns Koin parameters carrying the fragment's category, wrapped as
            // MainCategoryOverviewArgs.
            parametersOf(MainCategoryOverviewArgs(fragment.category))
        }

        2 -> {
            val viewModel = target as ScheduleViewModel

            launchJob(viewModel, viewModel.dismissJob, Logger::e, ScheduleDaysObserver(viewModel))
            viewModel.dayState.asStateFlow()
        }

        3 -> {
            val message = target as DisplayMessage.ConfirmationDisplay
            message.callbacks.dismiss()
            Unit
        }

        else -> {
            val fragment = target as PerformanceFragment
            val viewModel = fragment.performanceViewModel

            // The two launches get different handlers: the retry coroutine gets null, and the
            // fetch gets ErrorHandler arity 0, which turns its failures into a PerformanceError.
            launchSafely(viewModel.viewModelScope, null, OnRetryCoroutine(viewModel))
            launchSafely(viewModel.viewModelScope, ErrorHandler(viewModel, 0), FetchUserPerformanceCoroutine(viewModel))

            // After both launches, the overview view model is dismissed and the muscle view model
            // released.
            fragment.overviewViewModel.dismiss()
            fragment.muscleViewModel.release()
            Unit
        }
    }
}
