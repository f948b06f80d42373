/*
 * Shows a picker for alternative lessons. LessonPicker looks only at whether the list is empty and
 * shows either EmptyLessonsMessage or LessonList. LessonList puts the current lesson state, a
 * heading and one SelectableLesson row per option into a single scrolling column. Selection and
 * retry are not handled here; they go to the caller through onSelect and onRetry.
 */
package app.lesson.ui

import kotlinx.collections.immutable.ImmutableList as b_2
import nl.syrirel.app.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.lesson3.renderLesson
import app.lessons.CurrentLessonUIModel
import option.OptionItem.Selectable as OptionItem
import uistate.UiState
import app.theme2.Spacing
import app.theme2.ThemeLocals
import lesson.model.AlternativeLessonUIModel
import twopane.rememberTwoPaneState

/**
 * The branch depends only on lessons, so when the list is empty, currentLessonState and onRetry
 * are ignored and the current lesson is not shown.
 */
@Composable
fun LessonPicker(
    currentLessonState: UiState<CurrentLessonUIModel?, Throwable>,
    lessons: b_2<OptionItem<AlternativeLessonUIModel>>,
    onSelect: (OptionItem<AlternativeLessonUIModel>) -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only the empty message gets the extra padding, navigation-bar insets and full width on top
    // of the caller's modifier; LessonList receives the modifier unchanged.
    if (lessons.isEmpty()) EmptyLessonsMessage(
        modifier = modifier
            .padding(horizontal = Spacing.extraLarge, vertical = Spacing.spacing48)
            .navigationBarsPadding()
            .fillMaxWidth()
    ) else LessonList(currentLessonState, lessons, onSelect, onRetry, modifier)
}

// Shown when there are no alternative lessons to pick from.
@Composable
fun EmptyLessonsMessage(modifier: Modifier = Modifier) {
    Column(modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        // With contentDescription set to null, accessibility services treat the icon as decorative
        // and announce only the text below it.
        Icon(
            painter = painterResource(R.drawable.ic_circle_check),
            contentDescription = null,
            modifier = Modifier.padding(bottom = Spacing.medium),
            tint = ThemeLocals.LocalColors.current.textDisabled
        )
        Text(
            stringResource(R.string.lesson_all_skills_mastered),
            textAlign = TextAlign.Center,
            style = ThemeLocals.LocalTypography.current.titleStyle,
            color = ThemeLocals.LocalColors.current.textPrimary
        )
     }
}

@Composable
fun LessonList(
    currentLessonState: UiState<CurrentLessonUIModel?, Throwable>,
    lessons: b_2<OptionItem<AlternativeLessonUIModel>>,
    onSelect: (OptionItem<AlternativeLessonUIModel>) -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Both states are remembered once per LessonList, and the same two instances go to every row,
    // so all rows share them instead of each keeping its own.
    val listPaneState = rememberTwoPaneState()
    val detailPaneState = rememberTwoPaneState()

    // Because this is a scrolling Column and not a lazy list, every lesson row is composed at
    // once, together with the current lesson at the top.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(vertical = Spacing.medium),
        verticalArrangement = Arrangement.spacedBy(Spacing.small),
        horizontalAlignment = Alignment.Start
    ) {
        renderLesson(
            currentLesson = currentLessonState,
            onRetry = onRetry,
            modifier = Modifier.fillMaxWidth()
        )
        // Extra top padding applies only when errorOrNull() is non-null; otherwise the gap above
        // the heading is just the column's small spacing.
        Text(
            stringResource(R.string.lesson_alternatives),
            modifier = if (currentLessonState.errorOrNull() != null) Modifier.padding(top = Spacing.medium) else Modifier,
            style = ThemeLocals.LocalTypography.current.body1,
            color = ThemeLocals.LocalColors.current.textSecondary
        )
        lessons.forEach { item ->
            SelectableLesson(
                listPaneState, detailPaneState, item,
                onSelect,
                Modifier.fillMaxWidth()
            )
        }
    }
}
