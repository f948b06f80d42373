/*
 * Sets the sections state to loading, then maps each fetched sections emission to UI models and
 * publishes it as success; a newer emission cancels work still running for an older one.
 */
package app.profile

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapLatest
import app.ui.state.setLoading
import app.ui.state.setSuccess

class FetchItemsContinuation(private val viewModel: UserProfileViewModel) {
    suspend operator fun invoke() {
        viewModel.sectionsState.setLoading()
        viewModel.fetchSections()
            .mapLatest(viewModel.sectionMapper::mapToUIModels)
            .collectLatest(viewModel.sectionsState::setSuccess)
    }
}
