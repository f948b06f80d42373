package app.explore.video

import app.zenvelor.ContentSection
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The lazy start of the workout videos list ([kind] 0, the one the list has): on first read the
 * view model starts following the videos and the filters, and the list gets its sections.
 */
class BraviVelListInitializer(
    private val viewModel: BraviVelListViewModel,
    private val kind: Int,
) : () -> StateFlow<List<ContentSection>> {
    override fun invoke(): StateFlow<List<ContentSection>> {
        require(kind == 0) { "no list initializer of kind $kind" }
        viewModel.observeBraviVelItems()
        return viewModel.sections.asStateFlow()
    }
}
