/*
 * Bundles the schedule screen state into one immutable value: lessons, an optional no-results
 * message, a back flag and an optional banner.
 */
package app.schedule.model

import kotlinx.collections.immutable.ImmutableList
import androidx.compose.runtime.Immutable

@Immutable
data class ScheduleUIModel(
    val lessons: ImmutableList<ClassUIModel>,
    val noResultsMessage: String?,
    val showBack: Boolean,
    val banner: WidgetBannerState?,
)
