package app.filter2

/**
 * Duration slots a training can be filtered by, in minutes.
 */
enum class DurationOption {
    MINUTE_0_15,
    MINUTE_15_30,
    MINUTE_30_45,
    MINUTE_45_AND_MORE
}
