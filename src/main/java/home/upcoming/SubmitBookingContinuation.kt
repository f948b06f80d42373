package home.upcoming


/**
 * Null data skips booking; a list with no selected item makes first throw.
 */
suspend fun UpcomingViewModel.submitBooking() {
    // Найти выбранное занятие.
    val selectedLesson = lessonsState.value.dataOrNull()
        ?.first { it.isSelected }
    if (selectedLesson != null) {
        // Забронировать найденное занятие.
        bookingUseCase.bookLesson(
            selectedLesson.data.id
        )
    }
}
