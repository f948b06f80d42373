/*
 * Passes every banner, lesson, filter and retry callback, along with the loading state, origin and
 * flags, unchanged to ScheduleStateCrossfade and adds no logic of its own.
 */
package app.schedule.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import uistate.UiState
import nl.syrirel.presentation.training.classes.schedule.model.ScheduleOrigin

/**
 * Unlike LessonsContent and ScheduleContent, modifier has no default here, so every caller must
 * pass one.
 */
@Composable
internal fun BannerContent(
    onBanner: (ScheduleLessonType) -> Unit,
    onCloseBanner: () -> Unit,
    onLesson: (ScheduleLesson) -> Unit,
    onClearFilters: () -> Unit,
    onClearSearch: () -> Unit,
    onHomeWorkout: () -> Unit,
    onRetry: () -> Unit,
    freeOnly: Boolean,
    showBanner: Boolean,
    state: UiState<ScheduleState>,
    origin: ScheduleOrigin,
    modifier: Modifier,
) = ScheduleStateCrossfade(
    modifier = modifier,
    state = state,
    freeOnly = freeOnly,
    showBanner = showBanner,
    origin = origin,
    onBanner = onBanner,
    onCloseBanner = onCloseBanner,
    onLesson = onLesson,
    onClearFilters = onClearFilters,
    onHomeWorkout = onHomeWorkout,
    onRetry = onRetry,
    onClearSearch = onClearSearch,
)
