package app.lesson.ui

import A7.a_2
import A7.l
import A7.p_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.lesson.options.LessonOptions.OptionItem
import app.ui.state.UiState
import lesson.model.AlternativesHeaderUIModel
import app.result.z_2

/**
 * Restart body for LessonPanel, holding the values of its last composition. pageState and onBack
 * may be null.
 */
class LessonPickerScreenLambda(
    private val pageState: AlternativesHeaderUIModel?,
    private val currentLessonState: UiState,
    private val alternativeLessonsUiState: UiState,
    private val onSelect: l<OptionItem, z_2>,
    private val onSubmit: a_2<z_2>,
    private val onRetry: a_2<z_2>,
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val onBack: a_2<z_2>?,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : p_2<Composer, Int, z_2> {
    // Restarts with the captured flags; the value passed in by the runtime is not read.
    override fun invoke(
        composer: Composer,
        changed: Int,
    ): z_2 {
        // defaultFlags pass through unchanged, while bit 0 of the changed flags is set so
        // LessonPanel recomposes instead of skipping.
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
        return z_2.a
    }
}
