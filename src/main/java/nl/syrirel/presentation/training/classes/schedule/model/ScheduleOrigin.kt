package nl.syrirel.presentation.training.classes.schedule.model

/**
 * Where the class schedule was opened from: its own tab, the home screen, a booking or the
 * recommendations. Passed through navigation arguments, so it stays an enum (serializable).
 */
enum class ScheduleOrigin {
    Tab,
    Home,
    Booking,
    Recommendations,
}
