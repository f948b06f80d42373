/*
 * Builds the lesson panel: a column with a header, the LessonScreen listing current and
 * alternative lessons, and a bottom banner that slides in once the alternatives list has entries.
 * The alternatives state feeds both the list and the banner. Its selected entry decides whether
 * the submit button can be enabled, and the presence of a current lesson picks the button label.
 * An optional banner retry callback switches the banner from one full-width button to a two-pane
 * row with a retry button.
 */
package app.lesson.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.lessons.CurrentLessonUIModel
import kotlinx.collections.immutable.ImmutableList as b_2
import nl.syrirel.app.R
import app.theme2.MotionTokens
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.button.TextButtonDefault
import app.ui.button.TextButtonDisabled
import twopane.TwoPaneLayout
import lesson.model.AlternativeLessonUIModel
import lesson.model.AlternativesHeaderUIModel
import uistate.UiState
import option.OptionItem.Selectable as OptionItem

/**
 * The enabled flag is combined with the selection check inside the banner, so submitting needs
 * both to be true.
 */
@Composable
fun LessonPanel(
    header: AlternativesHeaderUIModel?,
    currentLessonState: UiState<CurrentLessonUIModel?, Throwable>,
    alternativeLessonsUiState: UiState<
        b_2<OptionItem<AlternativeLessonUIModel>>,
        Throwable
        >,
    onSelect: (OptionItem<AlternativeLessonUIModel>) -> Unit,
    onSubmit: () -> Unit,
    onRetry: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onBannerRetry: (() -> Unit)? = null,
) {
    // Recomputed only when the state value changes. It is false while data is null, so loading and
    // error states count as having no available alternative, and until one is selected.
    val hasAvailableAlternative = remember(alternativeLessonsUiState) {
        // For example, a selected alternative with isBooked and isFull both false yields true. If
        // the only selected alternative is full, the result is false.
        alternativeLessonsUiState.dataOrNull()?.any { it.isSelected && !it.data.isBooked && !it.data.isFull } == true
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Header(header = header)

        // Weight with fill = false lets the list take at most the remaining height without being
        // stretched to it, which keeps room for the banner below.
        LessonScreen(
            currentLessonState = currentLessonState,
            uiState = alternativeLessonsUiState,
            onSelect = onSelect,
            onRetry = onRetry,
            modifier = Modifier
                .weight(1f, fill = false)
                .padding(horizontal = Spacing.spacing16)
                .fillMaxWidth(),
        )
        // Not remembered, so it is read on every recomposition. An empty list or any state without
        // data hides the banner.
        val alternativesVisible =
            alternativeLessonsUiState.dataOrNull()?.isNotEmpty() == true
        // Both offset lambdas return the full height, so the banner enters from just below its own
        // bounds and leaves the same way.
        AnimatedVisibility(
            visible = alternativesVisible,
            enter = slideInVertically(
                initialOffsetY = { it },
                animationSpec = MotionTokens.createTween(),
            ),
            exit = slideOutVertically(
                targetOffsetY = { it },
                animationSpec = MotionTokens.createTween(),
            ),
        ) {
            // hasCurrentLesson is true only when the current lesson state holds non-null data. It
            // switches the label from find to swap.
            StatusBanner(
                onSubmit = onSubmit,
                enabled = enabled,
                hasAvailableAlternative = hasAvailableAlternative,
                hasCurrentLesson = currentLessonState.dataOrNull() != null,
                onBannerRetry = onBannerRetry,
            )
        }
    }
}

@Composable
fun StatusBanner(
    onSubmit: () -> Unit,
    enabled: Boolean,
    hasAvailableAlternative: Boolean,
    hasCurrentLesson: Boolean,
    onBannerRetry: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    // The top padding reuses horizontalPadding, and bottomOffset also serves as the gap between
    // the two panes further down.
    val topOffset = Spacing.spacing0
    val horizontalPadding = Spacing.spacing16
    val bottomOffset = Spacing.spacing8
    // Shadow and background come before the padding modifiers, so the surface colour also covers
    // the padded area and the navigation bar inset, which is applied last.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .shadow(4.dp)
            .background(ThemeLocals.LocalColors.current.surface)
            .padding(horizontal = horizontalPadding)
            .padding(top = horizontalPadding, bottom = bottomOffset)
            .navigationBarsPadding(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Without a banner retry callback, only the submit button is shown, stretched to full
        // width.
        if (onBannerRetry == null) {
            TextButtonDefault(
                text = stringResource(
                    if (hasCurrentLesson) R.string.lesson_swap_button_label
                    else R.string.lesson_find_button_label
                ),
                onClick = onSubmit,
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled && hasAvailableAlternative,
            )
        } else {
            // With a retry callback, the retry and submit buttons share one row at equal widths,
            // with gaps of bottomOffset. The retry button uses the disabled text style but always
            // receives onBannerRetry as its click handler.
            TwoPaneLayout(
                slotOne = {
                    TextButtonDisabled(
                        text = stringResource(R.string.button_label_try_again),
                        onClick = onBannerRetry,
                    )
                },
                slotTwo = {
                    TextButtonDefault(
                        text = stringResource(
                            if (hasCurrentLesson) R.string.lesson_swap_button_label
                            else R.string.lesson_find_button_label
                        ),
                        onClick = onSubmit,
                        enabled = enabled && hasAvailableAlternative,
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                horizontalGap = bottomOffset,
                verticalGap = bottomOffset,
                equalWidths = true,
            )
        }
    }
}
