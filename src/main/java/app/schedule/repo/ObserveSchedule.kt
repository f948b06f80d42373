package app.schedule.repo

import app.domain.Banner
import app.domain.Schedule
import app.schedule.state.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import lesson.LessonSorter

/**
 * The schedule to show: lessons in time order, and the widget banner left out once the user has
 * closed it. Loading passes through unchanged.
 */
class ObserveSchedule(
    private val dataSource: ScheduleDataSource,
    private val observeBanner: ObserveScheduleBanner,
    private val sorter: LessonSorter,
) {
    operator fun invoke(): Flow<Result<Schedule>> =
        combine(dataSource.observeSchedule(), observeBanner()) { result, bannerShown ->
            when (result) {
                is Result.Loading -> result
                is Result.Data -> {
                    val schedule = result.value
                    val banner = schedule.banner.takeUnless { it is Banner.WidgetBanner && !bannerShown }
                    Result.Data(schedule.copy(lessons = sorter.sort(schedule.lessons), banner = banner))
                }
            }
        }
}
