package home.upcoming

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapLatest
import uistate.setLoading
import uistate.setNormal

/**
 * Suspends while the lesson flow keeps emitting; a newer emission cancels mapping or collecting of
 * the older one.
 */
suspend fun UpcomingViewModel.observeComingLessons() {
    // Both ids are needed for the fetch; otherwise state is left unchanged.
    if (selectedClassId.lessonTypeId != null && selectedClassId.venueId != null) {
        lessonsState.setLoading()

        // Загрузить альтернативные занятия
        scheduleRepository.lessonRepository.fetchLessons(selectedClassId.venueId, selectedClassId.lessonTypeId)
            .mapLatest(scheduleRepository.lessonFilter::invoke)
            .mapLatest(alternativeLessonMapper::mapToAlternativeLessonUIModels)
            .collectLatest(lessonsState::setNormal)
    }

}
