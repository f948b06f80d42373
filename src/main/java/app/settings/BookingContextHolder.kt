package app.settings

/**
 * Keeps the calendar sync settings that decide a booking's result.
 */
class BookingContextHolder(val repository: CalendarSyncRepository)
