/*
 * Holds the arguments of one LessonScreen call so that invoking it as a (Composer, Int) function
 * replays that call with the same states, callbacks and modifier. The incoming changed value is
 * ignored and the stored flags are used instead.
 */
package app.lesson.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.lessons.CurrentLessonUIModel
import M7.b_2
import lesson.model.AlternativeLessonUIModel
import uistate.UiState
import selection.Selectable.OptionItem
import app.error.ErrorCause

// Recomposes LessonScreen with the arguments captured at its last composition.
class LessonPanelUpdater(
    val currentLessonState: UiState<CurrentLessonUIModel, ErrorCause>,
    val uiState: UiState<
        b_2<OptionItem<AlternativeLessonUIModel>>,
        ErrorCause
        >,
    val onSelect: (OptionItem<AlternativeLessonUIModel>) -> Unit,
    val onRetry: () -> Unit,
    val modifier: Modifier,
    val changedFlags: Int,
    val defaultMask: Int,
) : (Composer, Int) -> Unit {
    /**
     * The stored changedFlags get their lowest bit set before updateChangedFlags, and defaultMask
     * is passed through unchanged, so every replay uses the flags captured at construction.
     */
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) = LessonScreen(
        currentLessonState = currentLessonState,
        uiState = uiState,
        onSelect = onSelect,
        onRetry = onRetry,
        modifier = modifier,
        composer,
        updateChangedFlags(changedFlags or 1),
        defaultMask,
    )
}
