/*
 * Booking screen actions: open the schedule, or open one lesson by its id.
 */
package booking2

sealed class BookingEvent {
    data object OpenSchedule : BookingEvent()
    data class OpenLessonDetails(val id: String) : BookingEvent()
}
