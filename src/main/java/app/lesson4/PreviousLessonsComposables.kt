/*
 * Renders the previous-lessons section. previousLessons collects the view model's lazyScope state
 * and crossfades between three views: an error view with retry, a shimmer placeholder while idle
 * or loading, and the lesson list once data arrives. The list appears only when the section has
 * lessons. It can show an invite tooltip and pages its lesson cards through LessonPager. Lesson
 * taps and tooltip dismissal are view-model method references, so these composables keep no state
 * of their own.
 */
package app.lesson4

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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.home.previous.HomePreviousViewModel
import kotlinx.collections.immutable.toImmutableList as asPersistentList
import app.performance.ui.BackgroundBox
import components.ClickableTitleText
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import app.error.ErrorCause
import app.ui.text.UiText
import app.ui.util.UiState
import app.theme2.ThemeLocals
import awards.toErrorCause
import nl.syrirel.app.R
import app.performance.ui.LessonPager
import app.performance.ui.LoadingPager
import app.theme2.MotionTokens
import app.theme2.Spacing
import app.ui.crossfade.Crossfade
import app.ui3.IconWithLabel
import lesson.previous.PreviousLessonUIModel
import lesson.previous.PreviousLessonSectionUIModel
import ui.tooltip.Tooltip
import ui.tooltip.TooltipPlacement

/**
 * Error layout that repeats the placeholder's section title, followed by BackgroundBox carrying
 * the error cause, a fixed explanatory text and the retry callback.
 */
@Composable
fun showEmptyState(
    errorCause: ErrorCause,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Spacing.spacing16),
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        ClickableTitleText(
            text = stringResource(id = R.string.previousLessons),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.spacing12),
        )
        BackgroundBox(
            errorCause = errorCause,
            secondaryText = stringResource(id = R.string.there_was_an_issue_retrieving_previous_lessons),
            onClickRetry = onRetry,
        )
    }
}

@Composable
fun previousLessons(
    viewModel: HomePreviousViewModel,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // collectAsState with no initial value starts from the StateFlow's current value, and reading
    // through the delegate recomposes this function on every emission.
    val uiState by viewModel.lazyScope.collectAsState()
    // The Error and loading branches set their own top padding of 32, while the Normal branch
    // relies on lessonList padding its inner column by the same amount.
    Crossfade(targetState = uiState, modifier = modifier) { state ->
        when (state) {
            is UiState.Error -> {
                // The throwable is mapped to an ErrorCause for BackgroundBox, while the retry
                // callback is handed through unchanged from the caller.
                showEmptyState(
                    errorCause = state.throwable.toErrorCause(),
                    onRetry = onRetry,
                    modifier = Modifier
                        .padding(top = Spacing.spacing32),
                )
            }

            // Idle and Loading share the placeholder, so before the first load completes the
            // section shows shimmer boxes instead of nothing.
            UiState.Idle, UiState.Loading -> {
                lessonsPlaceholder(Modifier.padding(top = Spacing.spacing32))
            }

            is UiState.Normal -> {
                // If the section has no lessons, lessonList renders nothing because of its outer
                // AnimatedVisibility.
                lessonList(
                    section = state.data as PreviousLessonSectionUIModel,
                    onLesson = viewModel::onLesson,
                    onTooltipDismissed = viewModel::onTooltipDismissed,
                )
            }
        }
    }
}

/**
 * Loading layout with the same title as the error view, followed by a pager of shimmer boxes drawn
 * in the theme's shimmer colour and medium shape.
 */
@Composable
fun lessonsPlaceholder(modifier: Modifier = Modifier) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Spacing.spacing16),
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        ClickableTitleText(
            text = stringResource(id = R.string.previousLessons),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.spacing12),
        )
        // aspectRatio(1f) makes each full-width placeholder card exactly as tall as it is wide.
        LoadingPager { Box(Modifier.fillMaxWidth().aspectRatio(1f).background(ThemeLocals.dimensLocal.current.shimmer, ThemeLocals.shapesLocal.current.medium)) }
    }
}

@Composable
fun lessonList(
    section: PreviousLessonSectionUIModel,
    onLesson: (PreviousLessonUIModel) -> Unit,
    onTooltipDismissed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // An empty lesson list hides the whole column, so neither the tooltip nor the title shows;
    // appearing and vanishing combine a fade with a vertical resize.
    AnimatedVisibility(
        visible = !section.lessons.isEmpty(),
        modifier = modifier,
        enter = fadeIn(MotionTokens.createTween()) + expandVertically(MotionTokens.createTween()),
        exit = fadeOut(MotionTokens.createTween()) + shrinkVertically(MotionTokens.createTween()),
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(Spacing.spacing16),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(top = Spacing.spacing32),
        ) {
            // The tooltip animates on its own. After onTooltipDismissed, it collapses only once
            // the view model emits a section whose showTooltip is false.
            AnimatedVisibility(
                visible = section.showTooltip,
                enter = expandVertically(MotionTokens.createTween()) + fadeIn(
                    MotionTokens.createTween()
                ),
                exit = shrinkVertically(MotionTokens.createTween()) + fadeOut(
                    MotionTokens.createTween()
                ),
            ) {
                Tooltip(
                    title = stringResource(id = R.string.bring_a_friend_to_your_class),
                    body = stringResource(id = R.string.invite_a_friend_and_both_of_you_will_receive_a_free_credit),
                    onClose = onTooltipDismissed,
                    anchorPosition = TooltipPlacement.Bottom,
                    modifier = Modifier.padding(horizontal = Spacing.spacing16),
                )
            }

            // The title here uses pastLessonsTitle, a different string resource from the
            // previousLessons title in the loading and error layouts.
            ClickableTitleText(
                text = stringResource(id = R.string.pastLessonsTitle),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.spacing12),
            )
            // asPersistentList is the alias for kotlinx toImmutableList. Each lesson's id is
            // passed as its key. Each card is built from its index, the whole section and the
            // click callback.
            LessonPager(
                lessons = section.lessons.asPersistentList(),
                key = { it.id },
                lessonCard = { index -> NormalLessonPagerContent(index, section, onLesson) },
            )
        }
    }
}

/**
 * Stacks two icon labels, a location icon with the greeting and a calendar-check icon with the
 * amount; LessonItemContent passes the venue name as the greeting.
 */
@Composable
fun iconRow(
    greeting: UiText,
    amount: UiText,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        IconWithLabel(
            resId = R.drawable.ic_class_detail_location_2,
            text = greeting,
        )

        IconWithLabel(
            resId = R.drawable.core_ic_calendar_check,
            text = amount,
        )
    }
}
