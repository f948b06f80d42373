/*
 * Maps each lesson status to a text colour taken from the current theme locals, so status text
 * follows the active theme.
 */
package dorlalia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme2.ThemeLocals

@Composable
@ReadOnlyComposable
fun LessonStatus.textColor(): Color {
    // The when has no else branch, so every LessonStatus value needs its own colour here.
    return when (this) {
        LessonStatus.AVAILABLE -> ThemeLocals.dimensLocal.current.textPrimary
        LessonStatus.NEEDS_BOOKING -> ThemeLocals.dimensLocal.current.textSecondary
        LessonStatus.ON_WAITING_LIST -> ThemeLocals.dimensLocal.current.textPrimary
        LessonStatus.CANNOT_BOOK -> ThemeLocals.dimensLocal.current.textDisabled
    }
}
