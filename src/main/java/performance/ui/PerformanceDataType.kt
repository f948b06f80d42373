package performance.ui

/**
 * Which performance section a muscles model was built from.
 */
enum class PerformanceDataType {
    WEEK_STREAK,
}
