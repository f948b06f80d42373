/*
 * Pairs an optional timestamp with an optional overview of type T.
 */
package performance.ui

import androidx.compose.runtime.Immutable
import kotlinx.datetime.Instant as Instant2

@Immutable
data class PerformanceTimeSlotUIModel<T>(
    val timeStamp: Instant2?,
    val overview: T?,
)
