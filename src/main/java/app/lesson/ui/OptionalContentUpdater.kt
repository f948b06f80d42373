/*
 * Replays one of two composables from stored arguments. Kind 0 calls ErrorContent with content as
 * the error cause and callback as the retry action. Any other kind calls ProfileSection with
 * content as the section and callback as the option click handler.
 */
package app.lesson.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.profile.ui.ProfileSection
import ui.profile.model.OptionItemUIModel
import ui.profile.model.OptionsSectionUIModel
import app.error.ErrorCause

// Recomposes either the error content (kind 0) or a profile section (any other kind).
class OptionalContentUpdater(
    val changedFlags: Int,
    val defaultMask: Int,
    val kind: Int,
    val modifier: Modifier,
    val content: Any,
    val callback: Function<*>,
) : (Composer, Int) -> Unit {
    /**
     * Content and callback must match kind. A content of the wrong type throws ClassCastException
     * when invoked, and the incoming changed value is ignored in favour of the stored flags with
     * their lowest bit set.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        when (kind) {
            0 -> ErrorContent(
                onRetry = callback as (() -> Unit),
                errorCause = content as ErrorCause,
                modifier = modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultMask,
            )

            else -> ProfileSection(
                section = content as OptionsSectionUIModel,
                onClickOption = callback as ((OptionItemUIModel) -> Unit),
                modifier = modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultMask,
            )
        }
    }
}
