package daytime

/** Part of the day that picks the home screen's background: from 6, 12, 18 and 0 o'clock. */
enum class TimeOfDay {
    Morning,
    Afternoon,
    Evening,
    Night,
}
