/*
 * Holds a streak's title, body text and an optional count.
 */
package performance.ui

import androidx.compose.runtime.Immutable

@Immutable
data class OverallStreakUIModel(
    val title: String,
    val body: String,
    val streakCount: Int?,
)
