/*
 * Forwards the lesson list, its state, the search query, the flags and the callbacks unchanged to
 * EmptyScheduleBody and adds no logic of its own.
 */
package app.schedule.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.schedule.model.ScheduleLessonsState

/**
 * lessonsState may be null and is handed on as is; modifier defaults to the empty Modifier when
 * omitted.
 */
@Composable
internal fun LessonsContent(
    onBanner: (ScheduleLessonType) -> Unit,
    onCloseBanner: () -> Unit,
    onLesson: (ScheduleLesson) -> Unit,
    onClearFilters: () -> Unit,
    onClearSearch: () -> Unit,
    onHomeWorkout: () -> Unit,
    lessonsState: ScheduleLessonsState?,
    lessons: M7.b_2<ScheduleLesson>,
    searchQuery: String?,
    freeOnly: Boolean,
    showBanner: Boolean,
    modifier: Modifier = Modifier,
) = EmptyScheduleBody(
    modifier = modifier,
    lessonsState = lessonsState,
    lessons = lessons,
    searchQuery = searchQuery,
    freeOnly = freeOnly,
    showBanner = showBanner,
    onBanner = onBanner,
    onCloseBanner = onCloseBanner,
    onLesson = onLesson,
    onClearFilters = onClearFilters,
    onHomeWorkout = onHomeWorkout,
    onClearSearch = onClearSearch,
)
