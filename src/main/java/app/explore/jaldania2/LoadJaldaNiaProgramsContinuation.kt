/*
 * Loads workouts for the overview view model and publishes them as mapped programmes, setting the
 * loading state before the fetch and idle once the list is in place.
 */
package app.explore.jaldania2

import uistate.setIdle
import uistate.setLoading

internal class LoadJaldaNiaProgramsContinuation(
    private val viewModel: JaldaNiaOverviewViewModel,
) {
    suspend operator fun invoke() {
        viewModel.loadingState.setLoading()
        val programs = viewModel.repository.repository.loadWorkouts()
        viewModel.programs.value = viewModel.mapper.map(programs)
        viewModel.loadingState.setIdle()
    }
}
