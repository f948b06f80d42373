package flags

/**
 * Counters kept on the device (see PrefsCounterFlagDataStore); a stored count stays within
 * 0..[max], and a counter at [max] is done: its tooltip has been seen.
 */
enum class CounterFlag(val max: Int) {
    SeenMyClubTooltip(1),
    SeenPreviousLessonsTooltip(1),
}
