package home.upcoming

import lesson.model.AlternativeLessonUIModel
import selectable.ChildAge

/**
 * Null data skips booking; a list with no selected item makes first throw.
 */
suspend fun UpcomingViewModel.submitBooking() {
    // Найти выбранное занятие.
    val selectedLesson = lessonsState.value.data
        ?.first(ChildAge::isSelected) as ChildAge.OptionItem?
    if (selectedLesson != null) {
        // Забронировать найденное занятие.
        bookingUseCase.bookLesson(
            ((selectedLesson.data) as AlternativeLessonUIModel).id
        )
    }
}
