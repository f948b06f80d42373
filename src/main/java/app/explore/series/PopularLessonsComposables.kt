/*
 * Renders the popular-lessons section of a screen from view-model state. PopularLessonsScreen
 * collects the lesson list state and the booking state from HomePopularLessonsViewModel. It passes
 * them to PopularLessonsStateContent along with callbacks that forward into the view model. That
 * composable crossfades between three layouts chosen by the list state: an error block with retry,
 * a loading pager, or the lesson pager. Each layout starts with the same clickable series header
 * wired to onShowAll, so the show-all action stays reachable in the error, loading and loaded
 * states.
 */
package app.explore.series

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.error.ErrorCause
import app.home.popular.HomePopularLessonsViewModel
import app.lesson.ui2.PopularLessonUIModel
import app.performance.ui.BackgroundBox
import app.performance.ui.ClickableTitleText
import app.performance.ui.LessonPager
import app.performance.ui.LoadingPager
import uistate.UiState
import app.theme2.MotionTokens
import app.theme2.Spacing
import app.ui.crossfade.Crossfade
import kotlinx.collections.immutable.ImmutableList as b_2
import nl.syrirel.app.R

/**
 * Error layout: the shared header above a BackgroundBox that shows the error cause and a retry
 * action, with the error message string as secondary text. The caller supplies the top padding
 * through modifier.
 */
@Composable
fun LessonItem(
    errorCause: ErrorCause,
    onShowAll: () -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.spacing16),
        horizontalAlignment = Alignment.Start
    ) {
        ClickableTitleText(
            title = stringResource(R.string.yoga_series_screen_header),
            onClick = onShowAll,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.spacing12)
        )
        BackgroundBox(
            errorCause = errorCause,
            onClickRetry = onRetry,
            secondaryText = stringResource(R.string.home_popular_lesson_error_message)
        )
    }
}

@Composable
fun PopularLessonsScreen(
    viewModel: HomePopularLessonsViewModel,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both values are read through collectAsState, so a new emission from either stream recomposes
    // this function and everything it passes the values to.
    val lessons = viewModel.state.collectAsState().value
    val bookingLessonState = viewModel.bookLesson.collectAsState().value
    // The three lesson callbacks wrap view-model calls, while onRetry is passed straight through
    // from the caller and never touches the view model here.
    PopularLessonsStateContent(
        lessons = lessons,
        bookingState = bookingLessonState,
        onLesson = { viewModel.onLesson(it) },
        onBookLesson = { viewModel.onBookLesson(it) },
        onShowAll = { viewModel.onShowAll() },
        onRetry = onRetry,
        modifier = modifier
    )
}

@Composable
fun PopularLessonsStateContent(
    lessons: UiState<b_2<PopularLessonUIModel>, ErrorCause>,
    bookingState: UiState<Unit, ErrorCause>,
    onLesson: (PopularLessonUIModel) -> Unit,
    onBookLesson: (PopularLessonUIModel) -> Unit,
    onShowAll: () -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The when branches on the state that the crossfade's content lambda receives and covers
    // UiError, UiLoading and ListStateImpl. The error and loading branches get their spacing32 top
    // padding from the modifier passed here. The list branch gets it from padding inside
    // PopularLessonList.
    Crossfade(
        targetState = lessons,
        modifier = modifier
    ) { state ->
        when (state) {
            is UiState.UiError -> LessonItem(
                errorCause = state.cause,
                onShowAll = onShowAll,
                onRetry = onRetry,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.spacing32)
            )

            is UiState.UiLoading -> {
                // The loading branch shows the header over a placeholder pager, so the header's
                // position matches the loaded layout.
                EmptyPopularLessons(
                    onShowAll = onShowAll,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.spacing32)
                )
            }

            is UiState.ListStateImpl -> PopularLessonList(
                bookingState = bookingState,
                lessons = state.data,
                onLesson = onLesson,
                onBookLesson = onBookLesson,
                onShowAll = onShowAll,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Builds the header plus a LoadingPager. The lambda handed to LoadingPager ignores its argument
 * and draws nothing.
 */
@Composable
fun EmptyPopularLessons(
    onShowAll: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.spacing16),
        horizontalAlignment = Alignment.Start
    ) {
        ClickableTitleText(
            title = stringResource(R.string.yoga_series_screen_header),
            onClick = onShowAll,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.spacing12)
        )
        LoadingPager { _ -> }
    }
}

/**
 * Loaded layout. Visibility is tied to lessons.isNotEmpty(), so an empty list hides the whole
 * section, header included. When the list goes from empty to non-empty the section fades and
 * expands in, and the reverse fades and shrinks out, all four using MotionTokens.createTween().
 */
@Composable
fun PopularLessonList(
    bookingState: UiState<Unit, ErrorCause>,
    lessons: b_2<PopularLessonUIModel>,
    onLesson: (PopularLessonUIModel) -> Unit,
    onBookLesson: (PopularLessonUIModel) -> Unit,
    onShowAll: () -> Unit,
    modifier: Modifier = Modifier
) {
    AnimatedVisibility(
        visible = lessons.isNotEmpty(),
        modifier = modifier,
        enter = fadeIn(animationSpec = MotionTokens.createTween())
            .plus(expandVertically(animationSpec = MotionTokens.createTween())),
        exit = fadeOut(animationSpec = MotionTokens.createTween())
            .plus(shrinkVertically(animationSpec = MotionTokens.createTween())),
    ) {
        // The top padding sits inside the animated content, so it disappears together with the
        // section when the list is empty.
        Column(
            modifier = Modifier
                .padding(top = Spacing.spacing32),
            verticalArrangement = Arrangement.spacedBy(Spacing.spacing16),
            horizontalAlignment = Alignment.Start
        ) {
            ClickableTitleText(
                title = stringResource(R.string.yoga_series_screen_header),
                onClick = onShowAll,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.spacing12)
            )

            // The key lambda gives LessonPager each lesson's id. Each page builds
            // NormalLessonPagerItem from the full list and the shared bookingState, then calls the
            // result with the pager scope and the page index, so every page receives the same
            // booking state.
            LessonPager(
                lessons = lessons,
                key = { it.id },
            ) { index ->
                NormalLessonPagerItem(
                    lessons = lessons,
                    loadState = bookingState,
                    onBookLesson = onBookLesson,
                    onLessonOpen = onLesson
                )(this, index)
            }
        }
    }
}
