package app.lesson.components

/**
 * Booking state a lesson card shows: the member's booking, a cancelled lesson, or neither.
 */
enum class BookingStatus {
    Booked,
    Cancelled,
    None,
}
