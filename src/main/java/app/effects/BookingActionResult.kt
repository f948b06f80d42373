package app.effects

/**
 * What a booking screen did, handed back to the screen that opened it (as the "KeyActionResult"
 * extra). The order of the entries is relied on: NoChange first, the two calendar failures last.
 */
enum class BookingActionResult {
    NoChange,
    Booked,
    BookedWithCalendar,
    Cancelled,
    CancelledWithCalendar,
    Updated,
    UpdatedWithCalendar,
    AddToCalendarFailed,
    RemoveFromCalendarFailed,
}
