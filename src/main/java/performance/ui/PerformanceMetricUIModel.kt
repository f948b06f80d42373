/*
 * Holds a metric preformatted as text, with title, subtitle and optional caption.
 */
package performance.ui

import androidx.compose.runtime.Immutable

@Immutable
data class PerformanceMetricUIModel(
    val value: String,
    val title: String,
    val subTitle: String,
    val caption: String?,
)
