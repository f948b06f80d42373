/*
 * Wraps one optional deep link string, which is null when absent.
 */
package performance.ui

data class PerformanceArgs(
    val deepLink: String?,
)
