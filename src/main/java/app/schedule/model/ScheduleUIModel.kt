package app.schedule.model

import M7.b_2
import androidx.compose.runtime.Immutable

/**
 * Compose treats this as immutable, so an instance must not change after it is created.
 */
@Immutable
data class ScheduleUIModel(
    val lessons: b_2<ClassUIModel>,
    val noResultsMessage: String?,
    val showBack: Boolean,
    val banner: WidgetBannerState?,
)
