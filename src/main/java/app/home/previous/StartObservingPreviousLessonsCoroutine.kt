package app.home.previous

import flags.CounterFlag
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import lesson2.PreviousLessonUIModel
import lesson.previous.PreviousLessonSectionUIModel
import lesson.previous.VenueUIModel
import screenstate.setLoading
import screenstate.setNormal

internal class StartObservingPreviousLessonsCoroutine(
    private val viewModel: HomePreviousViewModel
) {
    suspend operator fun invoke() {
        viewModel.loadingState.setLoading()
        // `combine` emits only after both flows have produced a value, then emits again whenever
        // either one changes.
        viewModel.repository.service.observeSession()
            .combine(viewModel.tooltipReader.source.observeSeen(CounterFlag.SeenPreviousLessonsTooltip)) { lessons, hasSeenTooltip ->
                val models = lessons.map { lesson ->
                    PreviousLessonUIModel(
                        id = lesson.id,
                        title = lesson.title,
                        venue = VenueUIModel(lesson.venue.id, lesson.venue.name),
                        imageUrl = lesson.imageUrl,
                        upcomingLessonAmount = viewModel.uiMapper.state.resolveLabel(lesson.amountUpcoming)
                    )
                }.toPersistentList()
                // The section carries the seen flag so the UI can decide whether to show the
                // tooltip.
                PreviousLessonSectionUIModel(models, hasSeenTooltip)
            }
            .catch {
                // The tooltip is only marked as seen once the flag had already been raised
                if (viewModel.tooltipVisible.getAndSet(true)) {
                    viewModel.tooltipWriter.source.disable(CounterFlag.SeenPreviousLessonsTooltip)
                }
            }
            .collectLatest { section ->
                viewModel.loadingState.setNormal(section)
            }
    }
}
