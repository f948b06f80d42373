/*
 * Display data for one performance sample; @Immutable lets Compose treat instances as stable.
 */
package performance.ui2

import androidx.compose.runtime.Immutable

@Immutable
data class PerformanceSampleUIModel(
    val title: String,
    val subTitle: String,
    val value: Float,
    val isToday: Boolean,
    val isCheckedIn: Boolean,
)
