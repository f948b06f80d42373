package performance.ui

import androidx.compose.runtime.Immutable
import time.Instant2

@Immutable
data class PerformanceTimeSlotUIModel<T>(
    val timeStamp: Instant2?,
    val overview: T?,
)
