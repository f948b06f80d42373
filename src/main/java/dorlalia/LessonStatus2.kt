package dorlalia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme2.ThemeLocals

/** How an alternative lesson shows in the picker: plain, chosen, already booked or full. */
enum class LessonStatus2 { Default, Selected, Booked, Full }

/** The text colour of a lesson row in [state]. */
@Composable
@ReadOnlyComposable
fun textColorFor(state: LessonStatus2): Color = when (state) {
    LessonStatus2.Default -> ThemeLocals.dimensLocal.current.onSurface
    LessonStatus2.Selected -> ThemeLocals.dimensLocal.current.onSurface
    LessonStatus2.Booked -> ThemeLocals.dimensLocal.current.onPrimary
    LessonStatus2.Full -> ThemeLocals.dimensLocal.current.textDisabled
}
