/*
 * Five more zero-argument bodies, chosen by arity. They start the performance fetch and return the
 * secondaryState flow, open a styleguide colors screen, build a filter controller from a
 * fragment's view-model callback, forward a click on a series workout controller, or resolve a
 * Holder's source. Each branch casts target first, so the caller must pair the arity with the
 * matching target type.
 */
package app.performance

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.coroutines.launchSafely
import app.viewbinding.EmptySource
import app.result.Holder
import kotlinx.coroutines.flow.asStateFlow
import nl.syrirel.app.debug.styleguide.StyleguideActivity
import nl.syrirel.app.debug.styleguide.StyleguideLegacyColorsActivity
import nl.syrirel.app.explore.filter.TrainingFilterController
import nl.syrirel.app.explore.maincategories.MainCategoryOverviewFragment
import nl.syrirel.app.explore.series.details.ExploreSeriesDetailsWorkoutController

// Several lambda bodies in one class; [arity] picks the body to run.
class FilterLambda(
    val target: Any,
    val arity: Int,
) : () -> Any {
    override fun invoke(): Any = when (arity) {
        0 -> {
            val viewModel = target as PerformanceViewModel

            // Launches the same fetch with the same ErrorHandler as ActionLambda's last branch,
            // and returns the flow that FetchUserPerformanceCoroutine writes to.
            launchSafely(viewModel.viewModelScope, ErrorHandler(viewModel, 0), FetchUserPerformanceCoroutine(viewModel))
            viewModel.secondaryState.asStateFlow()
        }

        1 -> {
            val activity = target as StyleguideActivity
            activity.startActivity(Intent(activity, StyleguideLegacyColorsActivity::class.java))
            Unit
        }

        2 -> {
            val fragment = target as MainCategoryOverviewFragment
            // The bound reference fixes fragment.viewModel as it is at this call as the receiver
            // for filter removal.
            TrainingFilterController(fragment.viewModel::onRemoveFilterClicked)
        }

        3 -> {
            val controller = target as ExploreSeriesDetailsWorkoutController
            ExploreSeriesDetailsWorkoutController.invokeDiscoverAlternativesClick(controller)
        }

        else -> {
            val provider = target as Holder

            // A null source and a null resolve result both fall back to EmptySource, so this
            // branch never returns null.
            provider.source?.resolve() ?: EmptySource
        }
    }
}
