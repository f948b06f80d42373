/*
 * Effects a screen reacts to: showing an error dialog, the calendar permission screen, or a
 * booking action result.
 */
package app.effects

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import app.ui.model2.BookErrorDialogContent

@Stable
sealed class UiEffect {
    @Immutable
    data class ShowErrorDialog(
        val content: BookErrorDialogContent
    ) : UiEffect()

    @Immutable
    data object ShowCalendarPermissionScreen : UiEffect()

    @Immutable
    data class ShowResult(
        val result: BookingActionResult
    ) : UiEffect()
}
