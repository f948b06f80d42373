/*
 * Loads upcoming lessons for the selected lesson type and venue into lessonsState, sorting and
 * mapping each emission before publishing it as success.
 */
package home.upcoming

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapLatest
import app.ui.state.setLoading
import app.ui.state.setSuccess
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * The opt-in is required for the mapLatest calls below.
 */
@OptIn(ExperimentalCoroutinesApi::class)
suspend fun UpcomingViewModel.observeComingLessons() {
    // Without both IDs nothing loads, and lessonsState keeps its current value.
    if (selectedClassId.lessonTypeId != null && selectedClassId.venueId != null) {
        lessonsState.setLoading()

        // The upcoming lessons of the selected class type at its club.
        scheduleRepository.session.observeUpcomingLessons(selectedClassId.venueId, selectedClassId.lessonTypeId)
            .mapLatest(scheduleRepository.venueApi::sort)
            .mapLatest { lessons -> alternativeLessonMapper.buildLessonListExcluding(null, lessons) }
            .collectLatest(lessonsState::setSuccess)
    }

}
