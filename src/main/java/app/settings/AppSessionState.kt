package app.settings

/**
 * Keeps the calendar sync settings that are asked before a booking.
 */
class AppSessionState(val repository: CalendarSyncRepository)
