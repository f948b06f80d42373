package home.upcoming


/**
 * Null data or a list with no selected item skips booking.
 */
suspend fun UpcomingViewModel.submitBooking() {
    // Найти выбранное занятие.
    val selectedLesson = lessonsState.value.dataOrNull()
        ?.firstOrNull { it.isSelected }
    if (selectedLesson != null) {
        // Забронировать найденное занятие.
        bookingUseCase.bookLesson(
            selectedLesson.data.id
        )
    }
}
