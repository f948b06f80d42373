/*
 * Forwards every UiState to the workout controller; an ErrorState first hides the content layout,
 * while other states leave its visibility unchanged here.
 */
package explore.series.ui

import app.livedata.UiState
import nl.syrirel.app.explore.series.details.ExploreSeriesDetailsActivity
import app.bindings.setHide

class SeriesStateObserver(private val receiver: ExploreSeriesDetailsActivity) : suspend (UiState) -> Unit {
    override suspend operator fun invoke(state: UiState) {
        if (state is UiState.ErrorState) {
            receiver.binding.contentLayout.setHide(true, null)
        }
        receiver.workoutController.value.setState(state)
    }
}
