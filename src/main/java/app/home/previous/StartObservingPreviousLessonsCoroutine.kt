package app.home.previous

import flags.CounterFlag
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import lesson.previous.PreviousLessonUIModel
import lesson.previous.PreviousLessonSectionUIModel
import lesson.previous.VenueUIModel
import app.ui.util.setLoading
import app.ui.util.setNormal

internal class StartObservingPreviousLessonsCoroutine(
    private val viewModel: HomePreviousViewModel
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.loadingState.setLoading()
        // `combine` emits only after both flows have produced a value, then emits again whenever
        // either one changes.
        val tooltip = CounterFlag.SeenPreviousLessonsTooltip
        viewModel.repository.service.config
            .combine(viewModel.tooltipReader.source.observeSeen(tooltip).map { seen -> !seen }) { lessons, showTooltip ->
                val models = lessons.map { lesson ->
                    PreviousLessonUIModel(
                        id = lesson.id,
                        title = lesson.title,
                        venue = VenueUIModel(lesson.venue.id, lesson.venue.name),
                        imageUrl = lesson.imageUrl,
                        upcomingLessonAmount = viewModel.uiMapper.state.resolveLabel(lesson.amountUpcoming)
                    )
                }.toPersistentList()
                // The section carries the flag so the UI can decide whether to show the tooltip,
                // which it does until the tooltip has been seen.
                PreviousLessonSectionUIModel(models, showTooltip)
            }
            .catch {
                // The tooltip is only marked as seen once the flag had already been raised
                if (viewModel.tooltipVisible.getAndSet(true)) {
                    viewModel.tooltipWriter.source.disable(tooltip)
                }
                viewModel.handleRetrieveError(it)
            }
            .collectLatest { section ->
                viewModel.loadingState.setNormal(section)
            }
    }
}
