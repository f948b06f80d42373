/*
 * Failure path for a like click: the error is logged, then navigation opens the like state for the
 * same model.
 */
package explore.series.presentation

import app.logging.Logger
import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel

internal class OnLikeClickedErrorCoroutine(private val viewModel: ExploreSeriesViewModel, private val model: ExploreSeriesUIModel) {
    suspend operator fun invoke(error: Throwable) {
        Logger.logError(error)
        viewModel.navigation.navigate { ExploreSeriesFragmentDirections.likeExploreState(model) }
    }
}
