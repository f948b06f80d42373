/*
 * Holds every argument of a LessonPanel call, including its UI states and callbacks, so that
 * invoke can re-run LessonPanel with the given Composer and exactly these captured values.
 */
package app.lesson.ui

import A7.a_2
import A7.l
import A7.p_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.lesson.options.LessonOptions.OptionItem
import uistate.UiState
import lesson.model.AlternativesHeaderUIModel

class LessonPickerScreenLambda(
    private val pageState: AlternativesHeaderUIModel?,
    private val currentLessonState: UiState,
    private val alternativeLessonsUiState: UiState,
    private val onSelect: l<OptionItem, Unit>,
    private val onSubmit: a_2<Unit>,
    private val onRetry: a_2<Unit>,
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val onBack: a_2<Unit>?,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : p_2<Composer, Int, Unit> {
    // Restarts with the captured flags; the value passed in by the runtime is not read.
    override fun invoke(
        composer: Composer,
        changed: Int,
    ): Unit {
        // pageState and onBack are forwarded as they are, null included. changedFlags is ORed with
        // 1 (0 becomes 1, 4 becomes 5) and passed through updateChangedFlags, while defaultFlags
        // stays as captured.
        LessonPanel(
            pageState,
            currentLessonState,
            alternativeLessonsUiState,
            onSelect,
            onSubmit,
            onRetry,
            enabled,
            modifier,
            onBack,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags,
        )
        return Unit
    }
}
